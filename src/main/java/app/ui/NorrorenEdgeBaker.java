/*
 * Serves as a no-argument callback with two jobs selected by mode. Modes 0 and 1 settle a swipe,
 * animating to -amount when the boolean state is true and to 0 otherwise. Mode 2 bakes one doll
 * action into bitmaps: it takes a bounding box from preferences or unions every preset action's
 * frames, draws each frame into a padded bitmap, and enlarges the canvas and retries when drawing
 * reaches the bitmap edge. It then stores the enlarged bounds and a resting-pose baseline in
 * preferences and returns the frames, or an empty list on failure.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.core.DebugLog;
import app.core.PoseMath;
import app.core.SwipeToDeleteKt;
import app.core.TransformFactory;
import app.telrelix.BubbleView;
import app.telrelix.NorrorenUtilsKt;
import app.doll.ActionSpec;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.render.BubbleMetrics;
import kotlin.collections.EmptyList;
import anim.engine.PoseTransform;

public final class NorrorenEdgeBaker implements Function0 {
    public final int mode;
    /**
     * Modes 0 and 1 use this as the reveal distance, so the settle target is -amount; mode 2 uses
     * it as the scale factor for the BubbleView and the cache key.
     */
    public final float amount;
    /**
     * Modes 0 and 1 keep the boolean MutableState here; mode 2 keeps the Context used for loading
     * and preferences.
     */
    public final Object stateOrContext;
    /**
     * Modes 0 and 1 keep the CoroutineScope for settleSwipe here; mode 2 keeps the doll id String,
     * used both to find the doll and in preference keys.
     */
    public final Object scopeOrDollId;
    /**
     * Modes 0 and 1 keep the offset Animatable here; mode 2 keeps the ActionSpec to bake.
     */
    public final Object animOrAction;

    public NorrorenEdgeBaker(float amount, MutableState state, CoroutineScope scope, Animatable offsetAnim, int mode) {
        this.mode = mode;
        this.amount = amount;
        this.stateOrContext = state;
        this.scopeOrDollId = scope;
        this.animOrAction = offsetAnim;
    }

    /**
     * Bake form: mode is set to 2, which sends invoke to the default branch.
     */
    public NorrorenEdgeBaker(Context context, String dollId, ActionSpec actionSpec, float scale) {
        this.mode = 2;
        this.stateOrContext = context;
        this.scopeOrDollId = dollId;
        this.animOrAction = actionSpec;
        this.amount = scale;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState mutableState = (MutableState) this.stateOrContext;
                // Example: amount 80 settles to -80 when the state is true and to 0 when it is
                // false.
                float target = ((Boolean) mutableState.getValue()).booleanValue() ? -this.amount : 0.0f;
                SwipeToDeleteKt.settleSwipe((CoroutineScope) this.scopeOrDollId, mutableState, (Animatable) this.animOrAction, target);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.stateOrContext;
                float target = ((Boolean) mutableState.getValue()).booleanValue() ? -this.amount : 0.0f;
                SwipeToDeleteKt.settleSwipe((CoroutineScope) this.scopeOrDollId, mutableState, (Animatable) this.animOrAction, target);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) this.stateOrContext;
                String str = (String) this.scopeOrDollId;
                float scale = this.amount;
                // When loadDollSprite gives null, baking is skipped and the empty list is
                // returned.
                Bitmap sprite = DollStore.loadDollSprite(context, DollStore.findDoll(context, str));
                // Returned on every failure path: no sprite, no frames, no usable bounds, a canvas
                // over 2048 pixels, or three attempts that all touch an edge.
                Object empty = EmptyList.INSTANCE;
                if (sprite != null) {
                    BubbleView bubbleView = new BubbleView(context);
                    bubbleView.setScaleFactor(scale);
                    bubbleView.setSprite(sprite);
                    ActionSpec actionSpec = (ActionSpec) this.animOrAction;
                    int frameCount = actionSpec.frameCount;
                    if (frameCount > 0) {
                        // The key depends on doll id, sprite and scale, so the same entry is read
                        // here and later overwritten with grown bounds for this combination.
                        String boundsKey = NorrorenUtilsKt.cacheKey(str, sprite, scale);
                        RectF bounds = null;
                        String saved = null;
                        try {
                            // A failed preference read is swallowed and counts as no cached value.
                            saved = AppPrefs.prefs(context).getString(boundsKey, null);
                        } catch (Throwable ignored) {
                        }
                        // Cached bounds are stored as "left,top,right,bottom"
                        if (saved != null) {
                            List parts = StringsKt.split(saved, new char[]{','}, false, 0);
                            // Anything other than exactly four parts, a number that won't parse or
                            // a non-positive width or height leaves bounds null, so it is
                            // recomputed; "0,0,120,90" would give a 120 by 90 box.
                            if (parts.size() == 4) {
                                try {
                                    float left = Float.parseFloat(StringsKt.trim((String) parts.get(0)).toString());
                                    float top = Float.parseFloat(StringsKt.trim((String) parts.get(1)).toString());
                                    float right = Float.parseFloat(StringsKt.trim((String) parts.get(2)).toString());
                                    float bottom = Float.parseFloat(StringsKt.trim((String) parts.get(3)).toString());
                                    bounds = new RectF(left, top, right, bottom);
                                    if (bounds.width() <= 0.0f || bounds.height() <= 0.0f) {
                                        bounds = null;
                                    }
                                } catch (Throwable ignored) {
                                    bounds = null;
                                }
                            }
                        }
                        if (bounds == null) {
                            // Union of the bounds of every frame of every action
                            bounds = new RectF();
                            // One 12-float pose buffer is refilled by applyPose for every frame
                            // measured.
                            float[] pose = new float[12];
                            boolean found = false;
                            for (ActionSpec other : (List<ActionSpec>) DollAnimations.PRESET_ACTIONS) {
                                int otherCount = other.frameCount;
                                if (otherCount <= 0) {
                                    continue;
                                }
                                // Each preset action is measured with its own emotion code, which
                                // is passed to computeBounds.
                                int otherMode = NorrorenUtilsKt.emotionCode(other);
                                for (int frame = 0; frame < otherCount; frame++) {
                                    NorrorenUtilsKt.applyPose(other, frame, otherCount, pose);
                                    RectF frameBounds = new RectF();
                                    // Frames for which computeBounds returns false are left out;
                                    // the first successful frame seeds the box with set and later
                                    // ones widen it with union.
                                    if (bubbleView.computeBounds(pose, otherMode, frameBounds)) {
                                        if (!found) {
                                            bounds.set(frameBounds);
                                            found = true;
                                        } else {
                                            bounds.union(frameBounds);
                                        }
                                    }
                                }
                            }
                            // Only a non-empty union is cached; otherwise bounds becomes null and
                            // the method ends with the empty list.
                            if (found && !(bounds.width() <= 0.0f) && !(bounds.height() <= 0.0f)) {
                                NorrorenUtilsKt.saveRect(context, boundsKey, bounds);
                            } else {
                                bounds = null;
                            }
                        }
                        if (bounds != null && !(bounds.width() <= 0.0f) && !(bounds.height() <= 0.0f)) {
                            // Poses for the baked action are computed once and reused by every
                            // attempt.
                            float[][] poses = new float[frameCount][];
                            for (int frame = 0; frame < frameCount; frame++) {
                                poses[frame] = new float[12];
                            }
                            for (int frame = 0; frame < frameCount; frame++) {
                                NorrorenUtilsKt.applyPose(actionSpec, frame, frameCount, poses[frame]);
                            }
                            int padding = (int) bubbleView.dp(14.0f);
                            // grow is always applied to the size of this unchanged copy, so
                            // retries scale from the original box.
                            RectF baseBounds = new RectF(bounds);
                            int attempt = 0;
                            float grow = 1.0f;
                            // Renders at most three times, with grow 1, 1.45 and 1.45 squared;
                            // reaching attempt 3 ends the loop without frames.
                            while (true) {
                                String actionName = actionSpec.name;
                                ArrayList<Bitmap> frames;
                                float[] baseline;
                                if (attempt < 3) {
                                    // The canvas is the grown box rounded up plus padding on both
                                    // sides; a 100 by 60 box at grow 1 with 20 px padding gives a
                                    // 140 by 100 bitmap.
                                    int scaledWidth = (int) Math.ceil(baseBounds.width() * grow);
                                    int doublePadding = padding * 2;
                                    int width = scaledWidth + doublePadding;
                                    int height = (int) Math.ceil(baseBounds.height() * grow) + doublePadding;
                                    // An oversized or empty canvas stops baking at once instead of
                                    // retrying.
                                    if (width <= 0 || height <= 0 || width > 2048 || height > 2048) {
                                        break;
                                    }
                                    float baseWidth = baseBounds.width();
                                    float extra = grow - 1.0f;
                                    float halfExtraHeight = baseBounds.height() * extra / 2.0f;
                                    float paddingF = padding;
                                    // The offsets move the grown box's left and top edges to the
                                    // padding; at grow 1 with left 10 and padding 20, offsetX is
                                    // 10.
                                    float offsetX = paddingF - (baseBounds.left - baseWidth * extra / 2.0f);
                                    float offsetY = paddingF - (baseBounds.top - halfExtraHeight);
                                    // Neutral pose, used to record the resting bounds as a baseline
                                    float[] restPose = new float[12];
                                    restPose[1] = -1.0f;
                                    restPose[5] = -1.0f;
                                    restPose[4] = 1.0f;
                                    restPose[10] = 1.0f;
                                    restPose[0] = 0.0f;
                                    RectF restBounds = new RectF();
                                    // The baseline is the resting box moved into bitmap space and
                                    // divided by the bitmap size, so its four values are fractions
                                    // of width and height; it stays null when computeBounds fails.
                                    if (bubbleView.computeBounds(restPose, 0, restBounds)) {
                                        restBounds.offset(offsetX, offsetY);
                                        baseline = new float[4];
                                        float widthF = width;
                                        float heightF = height;
                                        baseline[0] = restBounds.left / widthF;
                                        baseline[1] = restBounds.top / heightF;
                                        baseline[2] = restBounds.right / widthF;
                                        baseline[3] = restBounds.bottom / heightF;
                                    } else {
                                        baseline = null;
                                    }
                                    frames = new ArrayList<>(frameCount);
                                    int effectMode = NorrorenUtilsKt.emotionCode(actionSpec);
                                    // Set by the first frame that touches an edge; after that the
                                    // check is skipped, though later frames are still drawn.
                                    boolean edgeTouched = false;
                                    for (int frame = 0; frame < frameCount; frame++) {
                                        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(frameBitmap);
                                        // Clears the new ARGB_8888 bitmap to color 0, which is
                                        // fully transparent.
                                        canvas.drawColor(0);
                                        float progress;
                                        if (effectMode == 0) {
                                            progress = 0.0f;
                                        } else {
                                            // Progress runs from 0 to 1 across the frames: with 5
                                            // frames it is 0, 0.25, 0.5, 0.75 and 1, and a single
                                            // frame gives 0 because the divisor is at least 1.
                                            progress = (float) frame / Math.max(1, frameCount - 1);
                                        }
                                        float[] pose = poses[frame];
                                        Bitmap viewSprite = bubbleView.sprite;
                                        if (viewSprite != null) {
                                            float spriteWidth = bubbleView.spriteWidth();
                                            float spriteHeight = bubbleView.spriteHeight();
                                            // A missing or zero-size sprite leaves the frame
                                            // blank, but it is still added to the list.
                                            if (!(spriteWidth <= 0.0f) && !(spriteHeight <= 0.0f)) {
                                                // effectMode is swapped in only for updateMesh and
                                                // restored in finally, so the shared view keeps its
                                                // own mode even if updateMesh throws.
                                                int previousMode = bubbleView.effectMode;
                                                bubbleView.effectMode = effectMode;
                                                try {
                                                    bubbleView.updateMesh(spriteWidth, spriteHeight, pose[0], pose[9], pose[10], pose[11]);
                                                } finally {
                                                    bubbleView.effectMode = previousMode;
                                                }
                                                PoseTransform transform = TransformFactory.build(PoseMath.toPose(pose), new BubbleMetrics(false, bubbleView), pose[0], offsetX, offsetY);
                                                // save and restore confine the pose transform to the
                                                // mesh draw, so the effect pass below starts from
                                                // the untransformed canvas.
                                                canvas.save();
                                                transform.applyTo(canvas);
                                                Paint paint = bubbleView.paint;
                                                canvas.drawBitmapMesh(viewSprite, 28, 36, bubbleView.meshVerts, 0, null, 0, paint);
                                                canvas.restore();
                                                if (effectMode != 0) {
                                                    canvas.save();
                                                    float anchorX = bubbleView.anchorX();
                                                    canvas.translate(-(anchorX - spriteWidth / 2.0f - offsetX), -(bubbleView.anchorY() - spriteHeight - offsetY));
                                                    bubbleView.drawEffect(canvas, anchorX, transform.offsetAt(bubbleView.dp(6.0f), bubbleView.dp(10.0f), progress)[1], effectMode, progress);
                                                    canvas.restore();
                                                }
                                            }
                                        }
                                        if (!edgeTouched) {
                                            // Checks the two outermost pixel rows and columns for drawn content
                                            int bitmapWidth = frameBitmap.getWidth();
                                            int bitmapHeight = frameBitmap.getHeight();
                                            boolean touched;
                                            // A bitmap of 4 pixels or less in either direction
                                            // counts as touching; otherwise the top two rows, the
                                            // bottom two rows, the left two columns and the right
                                            // two columns are checked in that order, stopping at
                                            // the first that has visible pixels.
                                            if (bitmapWidth > 4 && bitmapHeight > 4) {
                                                int[] rows = new int[bitmapWidth * 2];
                                                // The rows buffer holds two full rows and is reused
                                                // for the bottom pair.
                                                frameBitmap.getPixels(rows, 0, bitmapWidth, 0, 0, bitmapWidth, 2);
                                                if (!NorrorenUtilsKt.hasVisiblePixels(rows)) {
                                                    frameBitmap.getPixels(rows, 0, bitmapWidth, 0, bitmapHeight - 2, bitmapWidth, 2);
                                                    if (!NorrorenUtilsKt.hasVisiblePixels(rows)) {
                                                        int columnSize = bitmapHeight * 2;
                                                        int[] leftColumns = new int[columnSize];
                                                        // Column reads use stride 2, so the buffer holds two
                                                        // pixels for each row.
                                                        frameBitmap.getPixels(leftColumns, 0, 2, 0, 0, 2, bitmapHeight);
                                                        if (!NorrorenUtilsKt.hasVisiblePixels(leftColumns)) {
                                                            int[] rightColumns = new int[columnSize];
                                                            frameBitmap.getPixels(rightColumns, 0, 2, bitmapWidth - 2, 0, 2, bitmapHeight);
                                                            touched = NorrorenUtilsKt.hasVisiblePixels(rightColumns);
                                                        } else {
                                                            touched = true;
                                                        }
                                                    } else {
                                                        touched = true;
                                                    }
                                                } else {
                                                    touched = true;
                                                }
                                            } else {
                                                touched = true;
                                            }
                                            edgeTouched = touched;
                                        }
                                        frames.add(frameBitmap);
                                    }
                                    // Any edge touch throws away the whole attempt: every bitmap
                                    // is recycled, grow is multiplied by 1.45 and all frames are
                                    // drawn again.
                                    if (edgeTouched) {
                                        for (Bitmap frameBitmap : frames) {
                                            frameBitmap.recycle();
                                        }
                                        grow = 1.45f * grow;
                                        DebugLog.info("NorrorenBaker", "bake edge touched, retry with grow=" + grow + " action=" + actionName);
                                        attempt++;
                                        continue;
                                    }
                                } else {
                                    baseline = null;
                                    frames = null;
                                }
                                // After a retry has succeeded, the grown box is written back under
                                // the same cache key, so the next bake reads the larger bounds and
                                // starts at grow 1.
                                if (frames != null && grow > 1.0f) {
                                    float baseWidth = baseBounds.width();
                                    float extra = grow - 1.0f;
                                    float halfExtraWidth = baseWidth * extra / 2.0f;
                                    float halfExtraHeight = baseBounds.height() * extra / 2.0f;
                                    RectF grownBounds = new RectF(baseBounds.left - halfExtraWidth, baseBounds.top - halfExtraHeight, baseBounds.right + halfExtraWidth, baseBounds.bottom + halfExtraHeight);
                                    NorrorenUtilsKt.saveRect(context, NorrorenUtilsKt.cacheKey(str, sprite, scale), grownBounds);
                                }
                                // The baseline is stored as four comma-separated floats under a
                                // key built from the doll id and the action name; write failures
                                // are swallowed and don't affect the returned frames.
                                if (frames != null && baseline != null) {
                                    try {
                                        SharedPreferences.Editor editor = AppPrefs.prefs(context).edit();
                                        String baselineKey = "doll_baseline_" + str + "_" + actionName;
                                        StringBuilder builder = new StringBuilder();
                                        int count = 0;
                                        for (float value : baseline) {
                                            count++;
                                            if (count > 1) {
                                                builder.append(",");
                                            }
                                            builder.append(String.valueOf(value));
                                        }
                                        editor.putString(baselineKey, builder.toString()).apply();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                if (frames != null) {
                                    return frames;
                                }
                                break;
                            }
                        }
                    }
                }
                // Every path that doesn't return frames ends here with the empty list.
                return empty;
            }
        }
    }
}
