package app.telrelix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Listener of the renderer's frame loader.
 */
public final class FrameListener implements Function2 {
    public final Object target;

    public FrameListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object decodedFrames) {
        // Kind 0 hands decoded frames to the renderer's main-thread handler, so view work runs
        // on the main looper.
                int i = ((Integer) obj).intValue();
                List list = (List) decodedFrames;
                // Throws when the decoded list is null, before anything is posted.
                Intrinsics.checkNotNullParameter(list, "decoded");
                NorrorenRenderer renderer = (NorrorenRenderer) this.target;
                // The generation travels with the frames, so the main-thread step can drop a load
                // that a newer play replaced.
                renderer.handler.post(new FrameLoadTask(renderer, i, list, 2));
                return Unit.INSTANCE;
    }
}
