/*
 * Wraps a coroutine body that calls BitmapLoader.decodeSampledBitmap for path with 1200 for both
 * size arguments and returns what it returns as the coroutine's result.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.core.BitmapLoader;

/** 在协程里按 1200×1200 读取 path 处的图片。 */
public final class ThumbnailLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public ThumbnailLoader2(String path, Continuation completion) {
        super(2, completion);
        this.path = path;
    }

    /**
     * Each call creates a fresh instance bound to the given continuation and runs it at once with
     * Unit.
     */
    @Override public final Object invoke(Object scope, Object cont) {
        return ((ThumbnailLoader2) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Continuation create(Object scope, Continuation completion) {
        return new ThumbnailLoader2(this.path, completion);
    }

    @Override public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; with no suspension point, the
        // decode finishes in this one step.
        ResultKt.throwOnFailure(obj);
        return BitmapLoader.decodeSampledBitmap(1200, 1200, this.path);
    }
}
