/*
 * Coroutine body that returns the image at $path, decoded with sampling toward 192 by 192 and
 * wrapped as an ImageBitmap, or null if decoding yields nothing. Each invoke creates a new
 * instance tied to the supplied continuation and runs it immediately. Because nothing suspends,
 * the value comes back in the same call.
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

public final class ThumbnailBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;

    public ThumbnailBitmapLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((ThumbnailBitmapLoader) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object $this$produceState, Continuation continuation) {
        return new ThumbnailBitmapLoader(this.$path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Any failure delivered in the incoming result is thrown before decoding begins.
        ResultKt.throwOnFailure($result);
        // A null bitmap from the loader passes through as a null result rather than an error.
        Bitmap b2 = BitmapLoader.decodeSampledBitmap(192, 192, this.$path);
        if (b2 != null) {
            return AndroidImageBitmap_androidKt.asImageBitmap(b2);
        }
        return null;
    }
}
