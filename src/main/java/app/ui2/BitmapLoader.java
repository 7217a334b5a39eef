/*
 * Decodes the image file at path into a Compose ImageBitmap as a coroutine body, returning null
 * when decoding fails. invoke builds a fresh instance through create, which carries the same path
 * with the new continuation, and then runs invokeSuspend on it. The body has no suspension point,
 * so it produces its result in that single call.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public BitmapLoader(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((BitmapLoader) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapLoader(this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumed result before any decoding starts.
        ResultKt.throwOnFailure(result);
        try {
            // Decode a downsampled preview at a quarter of the original size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 keeps one pixel in four along each side. For example, a 4000x3000
            // file decodes to about 1000x750.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(this.path, options);
            if (bitmap != null) {
                return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            }
        } catch (Throwable ignored) {
        }
        // Reached when decodeFile returns null or when any throwable was swallowed, so callers
        // must accept a null result.
        return null;
    }
}
