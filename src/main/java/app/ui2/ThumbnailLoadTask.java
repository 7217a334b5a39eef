package app.ui2;

import android.graphics.Bitmap;

import app.core.BitmapLoader;
import app.core.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that decodes a thumbnail for one path off the main thread.
 */
public final class ThumbnailLoadTask extends Q3.j_2 implements Function2 {
    public final String path;

    public ThumbnailLoadTask(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        CoroutineScope scope = (CoroutineScope) value;
        return ((ThumbnailLoadTask) l((Continuation) object, scope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        return new ThumbnailLoadTask(this.path, continuation);
    }

    @Override
    public final Object n(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // Decoding is sampled to about 192 by 192 pixels to keep memory low; a null bitmap results
        // in null.
        Bitmap decodeSampledBitmap = BitmapLoader.decodeSampledBitmap(192, 192, this.path);
        if (decodeSampledBitmap != null) {
            return new l0.f_2(decodeSampledBitmap);
        }
        return null;
    }
}
