package app.ui2;

import app.core.BitmapLoader;
import app.core.CoroutineUtils;
import app.doll.AvatarSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that decodes the avatar image downsampled to about 320 by 320 off the caller's
 * frame.
 */
public final class ThumbnailLoader extends SuspendBlock implements Function2 {
    public final AvatarSource source;

    public ThumbnailLoader(AvatarSource source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh instance through create, so reused lambdas do not share
        // continuation state.
        return ((ThumbnailLoader) create((Continuation) p2,
            (CoroutineScopeHolder) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ThumbnailLoader(source, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed into the resumption before decoding starts.
        CoroutineUtils.throwOnFailure(result);
        return BitmapLoader.decodeSampledBitmap(320, 320, source.path);
    }
}
