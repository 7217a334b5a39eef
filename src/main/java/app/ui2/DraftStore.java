package app.ui2;

import android.graphics.Bitmap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import app.core.BitmapLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect of an action card: decodes the action's first frame, downsampled, into the card's
 * thumbnail state; a missing path or an undecodable file leaves it null.
 */
public final class DraftStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final MutableState thumbnail;

    public DraftStore(String path, MutableState thumbnail, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.thumbnail = thumbnail;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each run first gets a fresh instance from create, so it does not share state with an
        // earlier launch.
        return ((DraftStore) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DraftStore(path, thumbnail, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in as the result before any work starts.
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = null;
        if (path != null) {
            try {
                // Decoded at a requested 160 by 160. Any Throwable, including running out of
                // memory, leaves the bitmap null.
                bitmap = BitmapLoader.decodeSampledBitmap(160, 160, path);
            } catch (Throwable ignored) {
            }
        }
        // Null is written as well, so a failed decode clears any thumbnail shown before.
        thumbnail.setValue(bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null);
        return Unit.INSTANCE;
    }
}
