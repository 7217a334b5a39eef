package app.telrelix;

import android.content.Context;
import android.os.SystemClock;

import anim.engine.AnimatedImageFile;
import anim.engine.AnimationEngine;
import anim.engine.EngineRegistry;
import anim.engine.LottieFile;
import app.core.DebugLog;
import app.core.MediaSource;
import app.doll.Action;
import app.doll.AnchorLayout;
import app.doll.DollAnimations;
import app.doll.NormalizedBox;
import app.ui2.Refresher;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Plays a doll's actions in a BubbleView: primary is the view, secondary the doll id, tertiary the
 * view's NorrorenRenderer.
 */
public final class ActionPlayer {
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * playAction casts primary to BubbleView, secondary to String and tertiary to
     * NorrorenRenderer. Objects of other types fail there with ClassCastException, not here.
     */
    public ActionPlayer(Object obj, Object dollId, Object dollRenderer, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = dollId;
        this.tertiary = dollRenderer;
    }

    /**
     * Does nothing when the action is unknown or the renderer has been released. A sprite action
     * whose id and frame description equal what is already loaded restarts in place. Anything else
     * tears down the current output and loads the action afresh.
     */
    public final void playAction(String actionId, String semantic) {
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        Intrinsics.checkNotNullParameter(semantic, "semantic");
        Context context = ((BubbleView) this.primary).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Action findAction = DollAnimations.findAction(context, (String) this.secondary, actionId);
        if (findAction != null) {
            NorrorenRenderer norrorenRenderer = (NorrorenRenderer) this.tertiary;
            if (norrorenRenderer.released) {
                return;
            }
            String engineName = findAction.engine;
            boolean z;
            if (Intrinsics.areEqual(engineName, "sprite")) {
                String spriteId = findAction.id;
                List list = findAction.frames;
                // In-place restart requires loaded frames, the same caption and the same described
                // frame list. Non-sprite engines always reload.
                if (!norrorenRenderer.released && !norrorenRenderer.frames.isEmpty() && Intrinsics.areEqual(spriteId, norrorenRenderer.caption) ? Intrinsics.areEqual(NorrorenRenderer.describeFrames(list), norrorenRenderer.description) : false) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            // The generation bump, loader cancel and cache clear happen on both paths, so frame
            // loads still in flight from the previous play are abandoned.
            norrorenRenderer.generation++;
            norrorenRenderer.loader.cancelPending();
            norrorenRenderer.cache.clear();
            if (z) {
                // On restart only rate and looping are refreshed from the action. Crop, placement,
                // caption and description keep the values from the earlier load.
                norrorenRenderer.blurRadius = DollAnimations.clampFps(findAction.fps);
                norrorenRenderer.visible = findAction.loop;
                FrameClock frameClock = norrorenRenderer.clock;
                // These four resets must match the ones on the full-load path below.
                frameClock.frameIndex = 0;
                frameClock.lastTick = 0L;
                frameClock.tickCount = 0L;
                frameClock.started = false;
                // The restarted sprite only runs if frames are actually loaded.
                norrorenRenderer.started = !norrorenRenderer.frames.isEmpty();
                norrorenRenderer.primarySource.reset();
                return;
            }
            // Previous output is disposed in one of three ways. An engine is released, with
            // failures logged rather than thrown. Otherwise, loaded frames move into an
            // AnimationSequence and the renderer's own frame fields are cleared. With neither,
            // only caption and description are reset.
            norrorenRenderer.clearFrameCache();
            AnimationEngine animationEngine2 = norrorenRenderer.renderer;
            if (animationEngine2 != null) {
                try {
                    animationEngine2.release();
                } catch (Throwable th2) {
                    DebugLog.warnWithError("NorrorenAction", "释放渲染器失败", th2);
                }
                norrorenRenderer.renderer = null;
            } else if (norrorenRenderer.frames.isEmpty()) {
                norrorenRenderer.caption = "";
                norrorenRenderer.description = "";
            } else {
                int i = norrorenRenderer.blurRadius;
                if (i > 0) {
                    long frameMillis = 1000L / i;
                }
                List list2 = norrorenRenderer.frames;
                float[] fArr2 = norrorenRenderer.cropRect;
                AnchorLayout anchorLayout = norrorenRenderer.placement;
                list2.size();
                long uptimeMillis = SystemClock.uptimeMillis();
                FrameClock frameClock = norrorenRenderer.clock;
                // The sequence is given the current frame list, crop and placement before those
                // fields are cleared below. It gets the same FrameClock instance, and that clock
                // is zeroed further down.
                norrorenRenderer.frameSequence = new AnimationSequence(list2, frameClock, fArr2, anchorLayout, uptimeMillis);
                norrorenRenderer.frames = CollectionsKt.emptyList();
                norrorenRenderer.caption = "";
                norrorenRenderer.description = "";
                norrorenRenderer.cropRect = null;
                norrorenRenderer.placement = null;
            }
            String cropText = findAction.baseline;
            NormalizedBox normalizedBox;
            if (cropText != null && cropText.length() != 0) {
                // Crop must be exactly four comma-separated numbers, each trimmed, e.g. "0.1, 0.2,
                // 0.9, 0.8". A wrong count, an unparsable number or a box that fails isValid gives
                // null.
                List split = StringsKt.split(cropText, new String[]{","}, false, 0);
                if (split.size() != 4) {
                    normalizedBox = null;
                } else {
                    try {
                        float left = Float.parseFloat(StringsKt.trim((CharSequence) split.get(0)).toString());
                        float top = Float.parseFloat(StringsKt.trim((CharSequence) split.get(1)).toString());
                        float right = Float.parseFloat(StringsKt.trim((CharSequence) split.get(2)).toString());
                        float bottom = Float.parseFloat(StringsKt.trim((CharSequence) split.get(3)).toString());
                        normalizedBox = new NormalizedBox(left, top, right, bottom);
                        if (!normalizedBox.isValid()) {
                            normalizedBox = null;
                        }
                    } catch (Throwable unused) {
                        normalizedBox = null;
                    }
                }
            } else {
                normalizedBox = null;
            }
            // Without a usable crop string the per-action crop from offsetSource is used, which
            // may itself be null.
            norrorenRenderer.cropRect = normalizedBox != null ? new float[]{normalizedBox.left, normalizedBox.top, normalizedBox.right, normalizedBox.bottom} : (float[]) norrorenRenderer.offsetSource.invoke(findAction.id);
            AnchorLayout anchorLayout2 = (AnchorLayout) norrorenRenderer.scaleSource.invoke(findAction.id);
            // An empty AnchorLayout is treated the same as none.
            norrorenRenderer.placement = (anchorLayout2 == null || anchorLayout2.isDefault()) ? null : anchorLayout2;
            // Caption and description set here are what a later play compares against to decide on
            // an in-place restart.
            norrorenRenderer.caption = findAction.id;
            norrorenRenderer.description = NorrorenRenderer.describeFrames(findAction.frames);
            // scaleKey is what the warnings below name as the action.
            norrorenRenderer.scaleKey = findAction.id;
            norrorenRenderer.blurRadius = DollAnimations.clampFps(findAction.fps);
            norrorenRenderer.visible = findAction.loop;
            FrameClock frameClock2 = norrorenRenderer.clock;
            frameClock2.frameIndex = 0;
            frameClock2.lastTick = 0L;
            frameClock2.tickCount = 0L;
            frameClock2.started = false;
            // started is set before the engine is set up. Every failure path below sets it back to
            // false and, except for an empty frame list, notifies the lifecycle observer.
            norrorenRenderer.started = true;
            if (!Intrinsics.areEqual(engineName, "sprite")) {
                String entryAsset = findAction.assetPath;
                if (StringsKt.isBlank(entryAsset)) {
                    DebugLog.warn("NorrorenAction", "动作没有入口资源：" + norrorenRenderer.scaleKey);
                    norrorenRenderer.started = false;
                    Runnable i_2 = norrorenRenderer.lifecycleObserver;
                    if (i_2 != null) {
                        i_2.run();
                    }
                    return;
                }
                // A missing factory and a factory that returns null are handled alike: log, clear
                // started, notify.
                Function0 function0 = (Function0) EngineRegistry.engines.get(engineName);
                AnimationEngine animationEngine;
                if (function0 == null) {
                    animationEngine = null;
                } else {
                    animationEngine = (AnimationEngine) function0.invoke();
                }
                if (animationEngine == null) {
                    DebugLog.warn("NorrorenAction", "未知引擎：" + engineName + "（动作 " + norrorenRenderer.scaleKey + "）");
                    norrorenRenderer.started = false;
                    Runnable i_22 = norrorenRenderer.lifecycleObserver;
                    if (i_22 != null) {
                        i_22.run();
                    }
                    return;
                }
                // A LottieFile is built even for "animimage", though it is not used in that case.
                MediaSource lottieFile = new LottieFile(entryAsset);
                // "animimage" actions are prepared from an AnimatedImageFile; every other engine
                // name gets a LottieFile built from the same asset path.
                if (animationEngine.prepare(Intrinsics.areEqual(engineName, "animimage") ? new AnimatedImageFile(entryAsset) : lottieFile)) {
                    // A null listener from sizeSource simply leaves the engine without one.
                    Refresher renderListener = (Refresher) norrorenRenderer.sizeSource.invoke();
                    if (renderListener != null) {
                        animationEngine.setListener(renderListener);
                    }
                    animationEngine.setLooping(norrorenRenderer.visible);
                    // The engine is stored only after a successful prepare. The release path at
                    // the top of the next play therefore only ever sees prepared engines.
                    norrorenRenderer.renderer = animationEngine;
                    int[] size = animationEngine.size();
                    if (size.length >= 2) {
                        int width = size[0];
                        int height = size[1];
                    }
                    norrorenRenderer.updateAnchor();
                    animationEngine.start();
                    // This is the same reset the in-place restart does, done once the engine has
                    // started.
                    norrorenRenderer.primarySource.reset();
                    return;
                }
                // A failed prepare releases the engine, ignoring errors from release, and leaves
                // renderer null.
                String error = animationEngine.getError();
                DebugLog.warn("NorrorenAction", "资源准备失败：".concat(error == null ? "未知" : error));
                norrorenRenderer.started = false;
                try {
                    animationEngine.release();
                } catch (Throwable unused2) {
                }
                Runnable i_23 = norrorenRenderer.lifecycleObserver;
                if (i_23 != null) {
                    i_23.run();
                }
                return;
            }
            List list3 = findAction.frames;
            if (list3.isEmpty()) {
                // Unlike the engine failures, an empty frame list does not call the lifecycle
                // observer.
                DebugLog.info("NorrorenAction", "动作没有帧，跳过播放：" + norrorenRenderer.scaleKey);
                norrorenRenderer.started = false;
                return;
            }
            // This is read after the bump above, so it is the generation that belongs to this
            // play.
            int rendererGeneration = norrorenRenderer.generation;
            // At most the first 120 frames are handed to the loader.
            if (list3.size() > 120) {
                // subList is only a view, so toList copies it. For example, a 150-frame action
                // loads frames 0 to 119.
                list3 = CollectionsKt.toList(list3.subList(0, 120));
            }
            FlingExecutor flingExecutor = norrorenRenderer.loader;
            flingExecutor.getClass();
            // The loader generation is incremented even when the loader is cancelled and no task
            // is queued; the cache entry is recorded either way.
            int incrementAndGet = flingExecutor.generation.incrementAndGet();
            if (!flingExecutor.cancelled) {
                // The task gets its own ArrayList, so later changes to the action's list do not
                // reach it.
                ArrayList arrayList = new ArrayList(list3);
                flingExecutor.executor.execute(new FrameLoadTask(incrementAndGet, flingExecutor, arrayList));
            }
            // Maps the loader's request generation to the renderer generation that was current at
            // this play.
            norrorenRenderer.cache.put(incrementAndGet, rendererGeneration);
        }
    }
}
