package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Decodes the selected frame file once and stores its image under the frame's path in frameDetails
 * (the map the action page's preview reads). An empty frame name, a frame already loaded or a file
 * that does not decode is left alone.
 */
public final class FrameInfoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String frame;
    public final MutableState frameDetails;

    public FrameInfoEffect(String frame, MutableState frameDetails, Continuation continuation) {
        super(2, continuation);
        this.frame = frame;
        this.frameDetails = frameDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a fresh copy made by create, so this instance's fields are never
        // shared between runs.
        return ((FrameInfoEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FrameInfoEffect(this.frame, this.frameDetails, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map details = (Map) this.frameDetails.getValue();
        // A frame is decoded at most once per map. An empty name returns before the file system is
        // touched.
        if (this.frame.length() == 0 || details.containsKey(this.frame)) {
            return Unit.INSTANCE;
        }
        // decodeFile returns null for a missing or unreadable file. Nothing is stored in that
        // case, so a later run tries again.
        Bitmap bitmap = BitmapFactory.decodeFile(this.frame);
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        // A new map replaces the old one instead of mutating it. Putting into the same instance
        // would leave the state's value equal to itself, and no update would be seen.
        LinkedHashMap updated = new LinkedHashMap(details);
        updated.put(this.frame, AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
        this.frameDetails.setValue(updated);
        return Unit.INSTANCE;
    }
}
