/*
 * Coroutine body that decodes the image at path into an ImageBitmap, returning null when decoding
 * yields no bitmap.
 */
package app.ui2;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import app.core.BitmapLoader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public ThumbnailLoadTask(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        CoroutineScope scope = (CoroutineScope) value;
        // Each invoke builds a fresh instance through create and runs it to completion in one
        // step, because the body has no suspension points.
        return ((ThumbnailLoadTask) create(scope, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailLoadTask(this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any decoding starts.
        ResultKt.throwOnFailure(result);
        // Asks BitmapLoader for a bitmap of the file at path, sized for 192 by 192.
        Bitmap decodeSampledBitmap = BitmapLoader.decodeSampledBitmap(192, 192, this.path);
        if (decodeSampledBitmap != null) {
            return AndroidImageBitmap_androidKt.asImageBitmap(decodeSampledBitmap);
        }
        return null;
    }
}
