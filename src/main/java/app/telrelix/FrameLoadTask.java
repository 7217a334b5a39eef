package app.telrelix;

import app.worker.ThreadRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The two steps of the renderer's frame loader. Built with (generation, loader, paths) it decodes
 * the frames on the loader's worker thread and hands them to the loader's listener; built with
 * (renderer, generation, frames, 2) it runs on the main thread and shows the frames when the load
 * still belongs to the renderer's current play, recycling them otherwise.
 */
public final class FrameLoadTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int generation;
    public final List items;

    public FrameLoadTask(int generation, FlingExecutor loader, List paths) {
        this.kind = 0;
        this.owner = loader;
        this.generation = generation;
        this.items = paths;
    }

    public FrameLoadTask(NorrorenRenderer renderer, int generation, List frames, int kind) {
        this.kind = kind;
        this.owner = renderer;
        this.generation = generation;
        this.items = frames;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            FlingExecutor loader = (FlingExecutor) this.owner;
            int gen = this.generation;
            // The generation is checked before starting, before each frame and after the loop. A
            // load that went stale recycles what it decoded.
            if (!loader.isCurrent(gen)) {
                return;
            }
            // The record of the decoding thread is cleared in finally, so it is removed even when
            // decoding throws.
            loader.runningThread = new ThreadRecord(gen, Thread.currentThread());
            ArrayList decoded = new ArrayList();
            try {
                for (Object path : this.items) {
                    if (!loader.isCurrent(gen)) {
                        NorrorenRenderer.recycleBitmaps(decoded);
                        return;
                    }
                    // Paths that decode to null are skipped, so there can be fewer frames than
                    // paths.
                    Object bitmap = loader.store.invoke(path);
                    if (bitmap != null) {
                        decoded.add(bitmap);
                    }
                }
            } finally {
                loader.runningThread = null;
            }
            if (!loader.isCurrent(gen)) {
                NorrorenRenderer.recycleBitmaps(decoded);
                return;
            }
            loader.listener.invoke(Integer.valueOf(gen), decoded);
            return;
        }
        NorrorenRenderer renderer = (NorrorenRenderer) this.owner;
        // The cache entry is removed whatever the outcome, so each load is applied at most once.
        Object playGeneration = renderer.cache.remove(Integer.valueOf(this.generation));
        if (renderer.released || playGeneration == null || ((Integer) playGeneration).intValue() != renderer.generation) {
            NorrorenRenderer.recycleBitmaps(this.items);
            return;
        }
        List old = renderer.frames;
        renderer.frames = this.items;
        // The old list is recycled unless it is the same list being installed.
        if (old != this.items) {
            NorrorenRenderer.recycleBitmaps(old);
        }
        renderer.updateAnchor();
        renderer.primarySource.invoke();
    }
}
