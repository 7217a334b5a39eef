package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.PickedFile;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs when the import page's scan result changes: loads the thumbnail of the first importable
 * file on the IO dispatcher into the preview state; with no scan or no importable file the
 * preview is cleared.
 */
public final class ThumbnailsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState preview;
    public final MutableState scanned;
    public int label;

    public ThumbnailsEffect(MutableState preview, MutableState scanned, Continuation continuation) {
        super(2, continuation);
        this.preview = preview;
        this.scanned = scanned;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Every call goes through create, so each run starts on a fresh copy with label 0,
        // whatever state an earlier run stopped in.
        return ((ThumbnailsEffect) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailsEffect(this.preview, this.scanned, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object bitmap;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Picks the first file with valid set, in scan order. A null scan and a scan with
                // no valid file both leave first as null.
                PickedFile first = null;
                List files = (List) this.scanned.getValue();
                if (files != null) {
                    for (Object file : files) {
                        if (((PickedFile) file).valid) {
                            first = (PickedFile) file;
                            break;
                        }
                    }
                }
                if (first == null) {
                    // Clearing here means an earlier thumbnail does not stay on screen after the
                    // scan changed to nothing importable.
                    this.preview.setValue(null);
                    return Unit.INSTANCE;
                }
                // The label is set before the call, so a resume after suspension lands in case 1
                // with the loaded bitmap as obj.
                this.label = 1;
                bitmap = BuildersKt.withContext(Dispatchers.getIO(), new ThumbnailLoadTask(first.path, null), this);
                if (bitmap == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // A failure from the load task is rethrown here, before the preview is touched, so
                // the preview keeps its previous value.
                ResultKt.throwOnFailure(obj);
                bitmap = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.preview.setValue(bitmap);
        return Unit.INSTANCE;
    }
}
