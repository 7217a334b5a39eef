/*
 * Draws an animated sprite onto a Canvas. Each drawFrame first paints any fading overlay sequence,
 * then the main content: the AnimationEngine when one is set, otherwise the bitmap of frames
 * selected by clock. Layout comes from anchorBounds, a copy of the anchorSource spec that
 * updateAnchor widens to fit the content and reports through anchorListener when it changes.
 * resetPlayback drops content and rewinds the clock. restart adds cancelling pending loads and
 * asking primarySource to load again. release tears everything down once and shuts the loader's
 * executor down for good.
 */
package app.telrelix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import anim.engine.AnimationEngine;

import kotlin.ranges.RangesKt;
import app.core.DebugLog;
import app.doll.AnchorLayout;
import app.doll.SettingsReader;
import app.doll.Placement;
import app.doll.Spec;

import callbacks.BoundCallback;
import callbacks.IndexedCallback;

public final class NorrorenRenderer {
    public final DraftSnapshot primarySource;
    public final Function1 secondarySource;
    public final Function0 sizeSource;
    public final Function1 offsetSource;
    /**
     * Returns a rotation angle in degrees for drawing. Zero means no rotation.
     */
    public final Function0 alphaSource;
    public final Function1 scaleSource;
    /**
     * Supplies the base anchor Spec, or null. anchorBounds is always derived from a copy of it.
     */
    public final Function0 anchorSource;
    /**
     * Maps scaleKey to the scale that applyTransform puts into the anchor.
     */
    public final Function1 scaleLookup;
    /**
     * Called with each new anchorBounds, and only when it differs from the previous value.
     */
    public final Function1 anchorListener;
    public boolean started;
    public boolean released;
    public int generation;
    public final Handler handler;
    public final Paint paint;
    /**
     * Lifetime of an overlay sequence. drawFrame fades it out over this span from its start
     * uptime, then clears it.
     */
    public final long frameDurationMs;
    public final FlingExecutor loader;
    public AnimationEngine renderer;
    /**
     * Overlay painted before the main content until it expires. Its bitmaps are owned here and
     * recycled by clearFrameCache.
     */
    public AnimationSequence frameSequence;
    public List frames;
    public AnchorLayout placement;
    /**
     * Crop as left, top, right, bottom fractions of the bitmap, indexed 0 to 3 in drawFrame. Null
     * when absent.
     */
    public float[] cropRect;
    public String caption;
    public String description;
    /**
     * Key into scaleLookup. An empty key turns off the scale override in applyTransform.
     */
    public String scaleKey;
    /**
     * Anchor used for layout: the source anchor with its width adjusted to fit the content.
     */
    public Spec anchorBounds;
    /**
     * Read by clock through FieldSource as the interval passed to frameDelayMs.
     */
    public int blurRadius;
    /**
     * Read by clock as its loop flag. True wraps frames around; false holds on the last one.
     */
    public boolean visible;
    /**
     * Selects the current bitmap of frames when no AnimationEngine is set.
     */
    public final FrameClock clock;
    /**
     * Scratch rectangle reused by drawFrame and drawRenderer. Its value only matters within one
     * call.
     */
    public final Rect dstRect;
    public Runnable lifecycleObserver;
    public final HashMap cache;

    public NorrorenRenderer(DraftSnapshot draftSnapshot, DraftSnapshot draftSnapshot2, DraftSnapshot draftSnapshot3, Function1 lookup, DraftSnapshot draftSnapshot4, Function1 lookup2, DraftSnapshot draftSnapshot5, Function1 lookup3, Function1 lookup4) {
        BoundCallback composeFrame = new BoundCallback(draftSnapshot2, 7);
        this.primarySource = draftSnapshot;
        this.secondarySource = composeFrame;
        this.sizeSource = draftSnapshot3;
        this.offsetSource = lookup;
        this.alphaSource = draftSnapshot4;
        this.scaleSource = lookup2;
        this.anchorSource = draftSnapshot5;
        this.scaleLookup = lookup3;
        this.anchorListener = lookup4;
        this.handler = new Handler(Looper.getMainLooper());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        this.paint = paint;
        this.frameDurationMs = 140L;
        // The loader reports back through callbacks bound to this renderer. release later cancels
        // it and shuts its executor down.
        this.loader = new FlingExecutor(new BoundCallback(this, 8), new IndexedCallback(15), new FrameListener(this), new IndexedCallback(16));
        this.frames = CollectionsKt.emptyList();
        this.caption = "";
        this.description = "";
        this.scaleKey = "";
        this.blurRadius = 12;
        this.visible = true;
        // The clock reads blurRadius and visible live, so changing either takes effect on the next
        // advance.
        FrameClock animationClock = new FrameClock(new FieldSource(this, 0), new FieldSource(this, 1));
        this.clock = animationClock;
        this.dstRect = new Rect();
        this.cache = new HashMap();
    }

    /**
     * Builds a signature of a list of Strings: count, first, last and total character length,
     * joined by "|". For example, ["ab", "cde"] gives "2|ab|cde|5", and an empty list gives "0".
     */
    public static final String describeFrames(List frames) {
        if (frames.isEmpty()) {
            return "0";
        }
        int charTotal = 0;
        Iterator it = frames.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            charTotal += str.length();
        }
        int count = frames.size();
        Object first = frames.get(0);
        Object last = frames.get(frames.size() - 1);
        return count + "|" + first + "|" + last + "|" + charTotal;
    }

    /**
     * Recycles each bitmap not already recycled and swallows any exception, so one failure does
     * not stop the rest. The list itself is not changed.
     */
    public static final void recycleBitmaps(List bitmaps) {
        Iterator it = bitmaps.iterator();
        while (it.hasNext()) {
            Bitmap bmp = (Bitmap) it.next();
            try {
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Drops all loaded content and rewinds the clock, without touching started, generation or the
     * loader. The engine is released with failures only logged. The frames are then recycled and
     * replaced by an empty list, so later draws cannot reach recycled bitmaps.
     */
    public final void resetPlayback() {
        clearFrameCache();
        AnimationEngine animationEngine = this.renderer;
        if (animationEngine != null) {
            try {
                animationEngine.release();
            } catch (Throwable th) {
                DebugLog.warnWithError("NorrorenAction", "释放渲染器失败", th);
            }
        }
        this.renderer = null;
        recycleBitmaps(this.frames);
        this.frames = CollectionsKt.emptyList();
        this.caption = "";
        this.description = "";
        this.cropRect = null;
        this.placement = null;
        // Resets anchorBounds to a copy of the source anchor at its own baseWidth, notifying the
        // listener only on change. A null source anchor leaves the old anchorBounds in place.
        Spec anchorSpec = (Spec) this.anchorSource.invoke();
        if (anchorSpec != null) {
            Spec resetAnchor = Spec.copy(anchorSpec, anchorSpec.baseWidth, 0.0f, 55);
            if (!Intrinsics.areEqual(this.anchorBounds, resetAnchor)) {
                this.anchorBounds = resetAnchor;
                this.anchorListener.invoke(resetAnchor);
            }
        }
        // With started false, the next advance only records a fresh start time.
        FrameClock frameClock = this.clock;
        frameClock.frameIndex = 0;
        frameClock.lastTick = 0L;
        frameClock.tickCount = 0L;
        frameClock.started = false;
    }

    /**
     * Paints one frame and does nothing after release. Both layers lay the image out from an
     * anchor with computeSpriteLayout, then shift it right by half of requiredWidth minus
     * baseWidth. The optional AnchorLayout then applies a contain fit and fractional offsets.
     */
    public final void drawFrame(Canvas canvas) {
        if (this.released) {
            return;
        }
        AnimationSequence animationSequence = this.frameSequence;
        Rect rect = this.dstRect;
        if (animationSequence != null) {
            long frameTime = SystemClock.uptimeMillis();
            // Once frameDurationMs has passed since the overlay's start, the overlay is cleared
            // and its bitmaps recycled instead of drawn.
            long elapsed = frameTime - animationSequence.durationMs;
            if (elapsed >= this.frameDurationMs) {
                clearFrameCache();
            } else {
                List frames = animationSequence.frames;
                int frameCount = frames.size();
                if (frameCount <= 0) {
                    clearFrameCache();
                } else {
                    FrameClock frameClock = animationSequence.clock;
                    if (frameCount > 1) {
                        // The overlay advances its own clock, separate from the clock used for
                        // frames.
                        frameClock.advance(frameCount, frameTime);
                    }
                    int index = frameClock.frameIndex;
                    // An index out of range falls back to frame 0 rather than throwing.
                    Bitmap frameBitmap = (Bitmap) frames.get(index < 0 || index >= frameCount ? 0 : index);
                    if (!frameBitmap.isRecycled()) {
                        // For example, elapsed 35 ms leaves 105 of 140, and 105 / 140 * 255 =
                        // 191.25 gives alpha 191. At 140 ms alpha would be 0, and nothing is
                        // drawn.
                        long frameDuration = this.frameDurationMs;
                        long remaining = frameDuration - elapsed;
                        // Fades out linearly over the frame duration.
                        int alpha = RangesKt.coerceIn(Math.round(((float) remaining) / frameDuration * 255.0f), 0, 255);
                        if (alpha > 0) {
                            int viewWidth = canvas.getWidth();
                            int viewHeight = canvas.getHeight();
                            int bmpWidth = frameBitmap.getWidth();
                            int bmpHeight = frameBitmap.getHeight();
                            if (viewWidth > 0 && viewHeight > 0 && bmpWidth > 0 && bmpHeight > 0) {
                                Spec activeSpec = this.anchorBounds;
                                // Without an anchor the overlay is skipped. The frames path
                                // instead falls back to fitting the view.
                                if (activeSpec != null) {
                                    Placement placement = SettingsReader.computeSpriteLayout(activeSpec, bmpWidth, bmpHeight, animationSequence.cropRect);
                                    if (placement != null) {
                                        // Example: requiredWidth 300 and baseWidth 200 move the
                                        // layout 50 px right.
                                        int delta = (activeSpec.requiredWidth - activeSpec.baseWidth) / 2;
                                        int left = placement.left + delta;
                                        int right = placement.right + delta;
                                        rect.set(left, placement.top, right, placement.bottom);
                                        AnchorLayout animMeta = animationSequence.placement;
                                        if (animMeta != null) {
                                            // contain replaces the anchor layout with the largest
                                            // aspect-preserving fit, centered in the canvas. A
                                            // 100x200 bitmap in a 400x400 canvas scales by min(4,
                                            // 2) = 2 to 200x400, at left 100 and top 0.
                                            if (Intrinsics.areEqual(animMeta.fit, "contain")) {
                                                float scale = Math.min((float) viewWidth / bmpWidth, (float) viewHeight / bmpHeight);
                                                int ww = Math.round(bmpWidth * scale);
                                                int hh = Math.round(bmpHeight * scale);
                                                int fitLeft = (viewWidth - ww) / 2;
                                                int fitTop = (viewHeight - hh) / 2;
                                                rect.set(fitLeft, fitTop, fitLeft + ww, fitTop + hh);
                                            }
                                            float offsetX = animMeta.offsetX;
                                            float rawOffsetY = animMeta.offsetY;
                                            // Offsets are fractions of the canvas size. offsetX
                                            // 0.1 on a 500 px wide canvas moves 50 px right.
                                            if (offsetX != 0.0f || rawOffsetY != 0.0f) {
                                                int dx = Math.round(offsetX * viewWidth);
                                                int dy = Math.round(rawOffsetY * viewHeight);
                                                rect.offset(dx, dy);
                                            }
                                        }
                                        Paint paint = this.paint;
                                        paint.setAlpha(alpha);
                                        // A null source rectangle draws the whole bitmap scaled
                                        // into rect. paint carries the fade alpha.
                                        canvas.drawBitmap(frameBitmap, (Rect) null, rect, paint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        AnimationEngine animationEngine = this.renderer;
        Function0 angleSource = this.alphaSource;
        // An engine, when present, takes priority over frames, and the method returns after
        // drawing it.
        if (animationEngine != null) {
            float animAngle = ((Number) angleSource.invoke()).floatValue();
            // A zero angle skips save, rotate and restore. Otherwise the pivot is half the
            // anchor's requiredWidth and its baseHeight, falling back to half the canvas width and
            // the canvas height.
            if (animAngle == 0.0f) {
                drawRenderer(canvas, animationEngine);
                return;
            }
            canvas.save();
            Spec anchorSpec = this.anchorBounds;
            float pivotX = anchorSpec != null ? anchorSpec.requiredWidth : canvas.getWidth();
            float pivotX2 = pivotX / 2.0f;
            Spec anchorSpec2 = this.anchorBounds;
            float pivotY = anchorSpec2 != null ? anchorSpec2.baseHeight : canvas.getHeight();
            canvas.rotate(animAngle, pivotX2, pivotY);
            drawRenderer(canvas, animationEngine);
            canvas.restore();
            return;
        }
        // Frames path: nothing is drawn for an empty list, a recycled bitmap, or a canvas or
        // bitmap with no area.
        int frameCount2 = this.frames.size();
        if (frameCount2 == 0) {
            return;
        }
        int index2 = this.clock.frameIndex;
        int index3 = index2 < 0 || index2 >= frameCount2 ? 0 : index2;
        Object objLoading = this.frames.get(index3);
        Bitmap frameBitmap2 = (Bitmap) objLoading;
        if (frameBitmap2.isRecycled()) {
            return;
        }
        int viewWidth2 = canvas.getWidth();
        int viewHeight2 = canvas.getHeight();
        if (viewWidth2 <= 0 || viewHeight2 <= 0) {
            return;
        }
        int bmpWidth2 = frameBitmap2.getWidth();
        int bmpHeight2 = frameBitmap2.getHeight();
        if (bmpWidth2 <= 0 || bmpHeight2 <= 0) {
            return;
        }
        Spec anchorSpec3 = this.anchorBounds;
        // Seeds anchorBounds from anchorSource the first time none is set, without notifying
        // anchorListener. This frame still lays out with the uncopied source spec held in the
        // local.
        if (anchorSpec3 == null && (anchorSpec3 = (Spec) this.anchorSource.invoke()) != null) {
            this.anchorBounds = Spec.copy(anchorSpec3, anchorSpec3.baseWidth, 0.0f, 55);
        }
        float[] crop = this.cropRect;
        // hasCrop is decided once here. A contain fit clears it below, so the crop no longer
        // shapes anchoring.
        boolean hasCrop = SettingsReader.isValidRect(crop);
        if (anchorSpec3 != null) {
            Placement placement2 = SettingsReader.computeSpriteLayout(anchorSpec3, bmpWidth2, bmpHeight2, crop);
            if (placement2 == null) {
                return;
            }
            int dw = (anchorSpec3.requiredWidth - anchorSpec3.baseWidth) / 2;
            int left2 = placement2.left + dw;
            int right2 = placement2.right + dw;
            rect.set(left2, placement2.top, right2, placement2.bottom);
        } else {
            // With no anchor, the image is scaled, centered horizontally and pinned to the bottom
            // edge of the canvas.
            float scale2;
            // For example, crop top 0.2 and bottom 0.7 on a 200 px tall bitmap in a 500 px view
            // give scale 500 / (0.5 * 200) = 5.
            if (this.cropRect != null && SettingsReader.isValidRect(this.cropRect)) {
                float[] validRect = this.cropRect;
                // Scales so that the cropped height fills the view.
                scale2 = viewHeight2 / ((validRect[3] - validRect[1]) * bmpHeight2);
            } else {
                // Without a valid crop, the largest scale that keeps the whole bitmap inside the
                // view is used.
                scale2 = Math.min((float) viewWidth2 / bmpWidth2, (float) viewHeight2 / bmpHeight2);
            }
            int baseW = Math.round(bmpWidth2 * scale2);
            int baseH = Math.round(bmpHeight2 * scale2);
            int left3 = (viewWidth2 - baseW) / 2;
            int fitTop2 = viewHeight2 - baseH;
            rect.set(left3, fitTop2, left3 + baseW, fitTop2 + baseH);
        }
        float[] crop2 = this.cropRect;
        AnchorLayout anchorMeta = this.placement;
        if (anchorMeta != null) {
            boolean hasCrop_1 = hasCrop;
            // contain discards the anchor layout, centers the whole bitmap in the canvas, and
            // stops the crop from shaping the anchoring below.
            if (Intrinsics.areEqual(anchorMeta.fit, "contain")) {
                float scale3 = Math.min((float) viewWidth2 / bmpWidth2, (float) viewHeight2 / bmpHeight2);
                int ww2 = Math.round(bmpWidth2 * scale3);
                int hh2 = Math.round(bmpHeight2 * scale3);
                int fitLeft2 = (viewWidth2 - ww2) / 2;
                int fitTop3 = (viewHeight2 - hh2) / 2;
                rect.set(fitLeft2, fitTop3, fitLeft2 + ww2, fitTop3 + hh2);
                hasCrop_1 = false;
            }
            // bottom_center keeps the rectangle as laid out. Other anchors move the visible
            // content instead. bottom_left meets the left edge, bottom_right the right edge, and
            // anything else is centered horizontally. center is also centered vertically, while
            // any other anchor pins the content bottom to the canvas bottom.
            if (!Intrinsics.areEqual(anchorMeta.anchor, "bottom_center")) {
                int baseW2 = rect.width();
                int baseH2 = rect.height();
                if (baseW2 > 0 && baseH2 > 0) {
                    float cWL = hasCrop_1 && crop2 != null ? crop2[0] : 0.0f;
                    float cWT = hasCrop_1 && crop2 != null ? crop2[1] : 0.0f;
                    float cWR = hasCrop_1 && crop2 != null ? crop2[2] : 1.0f;
                    float cWB = hasCrop_1 && crop2 != null ? crop2[3] : 1.0f;
                    // Content edges are the crop fractions mapped into rect. rect left 100, width
                    // 200 and crop left 0.25 give contentL 150.
                    float contentL = rect.left + (baseW2 * cWL);
                    float contentT = rect.top + (baseH2 * cWT);
                    float contentR = rect.left + (baseW2 * cWR);
                    float contentB = rect.top + (baseH2 * cWB);
                    float dx2;
                    if (Intrinsics.areEqual(anchorMeta.anchor, "bottom_left")) {
                        dx2 = -contentL;
                    } else if (Intrinsics.areEqual(anchorMeta.anchor, "bottom_right")) {
                        dx2 = viewWidth2 - contentR;
                    } else {
                        dx2 = (viewWidth2 / 2.0f) - ((contentL + contentR) / 2.0f);
                    }
                    float dy;
                    if (Intrinsics.areEqual(anchorMeta.anchor, "center")) {
                        dy = (viewHeight2 / 2.0f) - ((contentT + contentB) / 2.0f);
                    } else {
                        dy = viewHeight2 - contentB;
                    }
                    int dx = Math.round(dx2);
                    int finalDy = Math.round(dy);
                    rect.offset(dx, finalDy);
                }
            }
            // Fractional offsets apply after anchoring, including for bottom_center.
            float offsetX2 = anchorMeta.offsetX;
            float rawOffsetY2 = anchorMeta.offsetY;
            if (offsetX2 != 0.0f || rawOffsetY2 != 0.0f) {
                int dx3 = Math.round(offsetX2 * viewWidth2);
                int dy2 = Math.round(rawOffsetY2 * viewHeight2);
                rect.offset(dx3, dy2);
            }
        }
        // No Paint is passed, so frames draw fully opaque. The rotation pivot follows the same
        // rule as the engine path.
        float animationAngle2 = ((Number) this.alphaSource.invoke()).floatValue();
        if (animationAngle2 == 0.0f) {
            canvas.drawBitmap(frameBitmap2, (Rect) null, rect, (Paint) null);
            return;
        }
        canvas.save();
        Spec anchorSpec2 = this.anchorBounds;
        float pivotX2_2 = anchorSpec2 != null ? anchorSpec2.requiredWidth / 2.0f : viewWidth2 / 2.0f;
        float pivotY2 = anchorSpec2 != null ? anchorSpec2.baseHeight : viewHeight2;
        canvas.rotate(animationAngle2, pivotX2_2, pivotY2);
        canvas.drawBitmap(frameBitmap2, (Rect) null, rect, (Paint) null);
        canvas.restore();
    }

    /**
     * With no anchor, lets the engine draw itself with draw(canvas). Otherwise it lays the engine
     * out from its reported size the way drawFrame places bitmaps and draws it into that
     * rectangle. Nothing is drawn when size() has fewer than two values, a dimension is not
     * positive, or no layout results.
     */
    public final void drawRenderer(Canvas canvas, AnimationEngine renderer) {
        Spec anchor = this.anchorBounds;
        if (anchor == null) {
            renderer.draw(canvas);
            return;
        }
        int[] rendererSize = renderer.size();
        int rawW = rendererSize.length >= 2 ? rendererSize[0] : 0;
        int rawH = rendererSize.length >= 2 ? rendererSize[1] : 0;
        if (rawW <= 0 || rawH <= 0) {
            return;
        }
        Placement placement = SettingsReader.computeSpriteLayout(anchor, rawW, rawH, this.cropRect);
        if (placement == null) {
            return;
        }
        int dw = (anchor.requiredWidth - anchor.baseWidth) / 2;
        int left = placement.left + dw;
        int top = placement.top;
        int right = placement.right + dw;
        int bottom = placement.bottom;
        Rect targetRect = this.dstRect;
        targetRect.set(left, top, right, bottom);
        renderer.drawInto(canvas, targetRect);
    }

    /**
     * True while an overlay exists, even after release. Otherwise it requires started and not
     * released, and then either a running engine or, with no engine, more than one frame to cycle
     * through.
     */
    public final boolean hasVisibleContent() {
        AnimationEngine it;
        if (this.frameSequence != null) {
            return true;
        }
        if (this.released || !this.started) {
            return false;
        }
        it = this.renderer;
        return it != null ? it.isRunning() : this.frames.size() > 1;
    }

    /**
     * One-way shutdown: repeat calls do nothing, and afterwards drawFrame and restart return at
     * once. Unlike restart's cancelPending, the loader is stopped for good: its flag is set, its
     * generation bumped and its executor shut down with shutdownNow.
     */
    public final void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        this.generation++;
        this.started = false;
        this.scaleKey = "";
        resetPlayback();
        FlingExecutor executor = this.loader;
        if (!executor.cancelled) {
            executor.cancelled = true;
            AtomicInteger atomicInteger = executor.generation;
            atomicInteger.incrementAndGet();
            ExecutorService executorService = executor.executor;
            executorService.shutdownNow();
        }
        this.lifecycleObserver = null;
    }

    /**
     * Nulls the overlay reference before recycling, so frameSequence never points at recycled
     * bitmaps. Does nothing when there is no overlay.
     */
    public final void clearFrameCache() {
        AnimationSequence currentAnim = this.frameSequence;
        if (currentAnim == null) {
            return;
        }
        this.frameSequence = null;
        recycleBitmaps(currentAnim.frames);
    }

    /**
     * Rebuilds anchorBounds from the source anchor after applyTransform. With an engine size, the
     * width is that layout's requiredWidth. With frames, it is the largest requiredWidth among
     * unrecycled frames, starting from baseWidth. The listener is called only on change, and a
     * null source anchor changes nothing.
     */
    public final void updateAnchor() {
        Spec spec = (Spec) this.anchorSource.invoke();
        Spec anchor = spec != null ? Spec.copy(spec, 0, 0.0f, 55) : null;
        Spec anchor2 = applyTransform(anchor);
        if (anchor2 == null) {
            return;
        }
        AnimationEngine animationEngine = this.renderer;
        // A missing engine counts as 0x0, which sends the width calculation to the frames path.
        int[] rendererSize = animationEngine != null ? animationEngine.size() : new int[]{0, 0};
        int width = rendererSize.length >= 2 ? rendererSize[0] : 0;
        int height = rendererSize.length >= 2 ? rendererSize[1] : 0;
        int width2 = anchor2.baseWidth;
        int targetWidth = width2;
        if (width > 0 && height > 0) {
            Placement placement = SettingsReader.computeSpriteLayout(anchor2, width, height, this.cropRect);
            if (placement != null) {
                targetWidth = placement.requiredWidth;
            }
        } else if (!this.frames.isEmpty()) {
            // Widest placement over all live frames.
            List list = this.frames;
            for (Object obj : list) {
                Bitmap it = (Bitmap) obj;
                if (!it.isRecycled()) {
                    Placement placement2 = SettingsReader.computeSpriteLayout(anchor2, it.getWidth(), it.getHeight(), this.cropRect);
                    if (placement2 != null && placement2.requiredWidth > targetWidth) {
                        targetWidth = placement2.requiredWidth;
                    }
                }
            }
        }
        Spec copy = Spec.copy(anchor2, targetWidth, 0.0f, 55);
        if (!Intrinsics.areEqual(this.anchorBounds, copy)) {
            this.anchorBounds = copy;
            this.anchorListener.invoke(copy);
        }
    }

    /**
     * Ignored after release. generation is bumped and pending loads cancelled before the reset, so
     * primarySource starts a fresh load. Clearing scaleKey makes applyTransform leave scale alone
     * until a new key is set.
     */
    public final void restart() {
        if (this.released) {
            return;
        }
        this.generation++;
        FlingExecutor executor = this.loader;
        executor.cancelPending();
        this.cache.clear();
        this.started = false;
        this.scaleKey = "";
        resetPlayback();
        this.primarySource.invoke();
    }

    /**
     * Returns a copy carrying scaleLookup(scaleKey) only when referenceFill is not at or below
     * zero and scaleKey is non-empty. It returns the same instance when the looked-up value
     * already equals scaleFix, and null for null.
     */
    public final Spec applyTransform(Spec spec) {
        if (spec == null) {
            return null;
        }
        if (!(spec.referenceFill <= 0.0f)) {
            Function1 provider = this.scaleLookup;
            String key = this.scaleKey;
            if (key == null || key.length() == 0) {
                return spec;
            }
            float scale = ((Number) provider.invoke(key)).floatValue();
            if (scale == spec.scaleFix) {
                return spec;
            }
            return Spec.copy(spec, 0, scale, 31);
        }
        return spec;
    }
}
