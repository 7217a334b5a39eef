/*
 * Coroutine body that decodes the image at $path, downsampled toward 192 by 192, and returns it as
 * an ImageBitmap, or null when no bitmap is produced. invoke builds a fresh instance bound to the
 * given continuation and runs it at once. The body has no suspension point, so its result is
 * returned directly.
 */
package app.ui2;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import app.core.BitmapLoader;

public final class PreviewBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;

    public PreviewBitmapLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((PreviewBitmapLoader) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object $this$produceState, Continuation continuation) {
        return new PreviewBitmapLoader(this.$path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed in through the continuation result is rethrown before any decoding
        // starts.
        ResultKt.throwOnFailure($result);
        Bitmap b2 = BitmapLoader.decodeSampledBitmap(192, 192, this.$path);
        if (b2 != null) {
            return AndroidImageBitmap_androidKt.asImageBitmap(b2);
        }
        return null;
    }
}
