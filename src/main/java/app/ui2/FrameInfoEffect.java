package app.ui2;

import android.graphics.BitmapFactory;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads the size of the selected frame file (pixels and bytes) once and stores the text, e.g.
 * "512×512 · 38.2 KB", under the frame's path in frameDetails. An empty frame name or a frame
 * already described is left alone.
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
        if (this.frame.length() == 0 || details.containsKey(this.frame)) {
            return Unit.INSTANCE;
        }
        File file = new File(this.frame);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.frame, bounds);
        String size = String.format(Locale.US, "%.1f KB", file.length() / 1024.0);
        String text = bounds.outWidth > 0 ? bounds.outWidth + "×" + bounds.outHeight + " · " + size : size;
        LinkedHashMap updated = new LinkedHashMap(details);
        updated.put(this.frame, text);
        this.frameDetails.setValue(updated);
        return Unit.INSTANCE;
    }
}
