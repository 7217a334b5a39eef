/*
 * Coroutine body that decodes a thumbnail bitmap for a layer. invoke builds a fresh instance
 * through create and runs invokeSuspend. invokeSuspend decodes the image at source.path, passing
 * 320 and 320 as the requested size, and returns it directly because the body never suspends.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.core.BitmapLoader;
import app.doll.LayerSpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerSpec source;

    public ThumbnailLoader(LayerSpec source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailLoader) create(
            (CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThumbnailLoader(source, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any decoding starts.
        ResultKt.throwOnFailure(result);
        return BitmapLoader.decodeSampledBitmap(320, 320, source.path);
    }
}
