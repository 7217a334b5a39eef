/*
 * Scrolls a ListView automatically while a finger is held near its top or bottom edge. On each
 * down or move event, onTouch turns the pointer position into a per-axis speed through
 * computeVelocity and stores it in the shared ScrollAnimation. It then starts a DeferredTask if
 * the list can still move that way. Up and cancel events call updateScroll to freeze the animation
 * ramp. The listener returns false in every case, so the touched view still receives all events.
 */
package scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.ui5.DeferredTask;

import java.lang.reflect.Field;

import android.widget.AbsListView;

public final class EdgeScrollListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final ListView listView;
    public DeferredTask scrollRunnable;
    public final int delay = tapTimeout;
    public final ScrollAnimation scrollState = new ScrollAnimation();
    public boolean animating;
    public boolean enabled;
    public boolean started;
    public boolean pointerDown;
    public boolean running;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis settings, with index 0 for x and 1 for y: the edge zone as a share of view size,
     * its cap in pixels, the ramp factor, and speed bounds in pixels per millisecond.
     */
    public final float[] edgeRatio = {0.0f, 0.0f};
    public final float[] maxValue = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] rampFactor = {0.0f, 0.0f};
    public final float[] minSpeed = {0.0f, 0.0f};
    public final float[] maxSpeed = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final int edgeMode;
    public final ListView wrapper;

    public EdgeScrollListener(ListView clearableView) {
        ScrollAnimation scrollAnimation = this.scrollState;
        scrollAnimation.startTime = Long.MIN_VALUE;
        scrollAnimation.stopTime = -1L;
        scrollAnimation.lastTime = 0L;
        this.listView = clearableView;
        // Speed bounds come from screen density. At density 2.0, 1575 dp gives 3150 px and a
        // maximum of 3.15 px/ms, and 315 dp gives 630 px and a minimum of 0.63 px/ms.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float[] minSpeeds = this.minSpeed;
        float[] maxSpeeds = this.maxSpeed;
        int maxPixels = (int) ((1575.0f * density) + 0.5f);
        maxSpeeds[0] = maxPixels / 1000.0f;
        maxSpeeds[1] = maxPixels / 1000.0f;
        int minPixels = (int) ((density * 315.0f) + 0.5f);
        minSpeeds[0] = minPixels / 1000.0f;
        minSpeeds[1] = minPixels / 1000.0f;
        // Mode 1 also reports full strength for positions before the view's start once scrolling
        // is running.
        this.edgeMode = 1;
        this.maxValue[0] = Float.MAX_VALUE;
        this.maxValue[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.rampFactor[0] = 0.001f;
        this.rampFactor[1] = 0.001f;
        scrollAnimation.rampDuration = 500;
        scrollAnimation.maxDuration = 500;
        this.wrapper = clearableView;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    // How far into the edge zone the position lies, from 0 (outside) to 1 (at the edge).
    public final float computeEdgeDistance(float position, float edgeSize) {
        if (edgeSize != 0.0f) {
            int mode = this.edgeMode;
            // Example with an edge size of 200: position 50 gives 0.75, position 200 or more gives
            // 0, and a negative position gives 1 only while running in mode 1.
            if (mode == 0 || mode == 1) {
                if (position < edgeSize) {
                    if (position >= 0.0f) {
                        return 1.0f - (position / edgeSize);
                    }
                    if (this.running && mode == 1) {
                        return 1.0f;
                    }
                }
            } else if (mode == 2 && position < 0.0f) {
                // In mode 2 only positions before the start count, growing with the fraction of
                // the edge size passed.
                return position / (-edgeSize);
            }
        }
        return 0.0f;
    }

    public final float computeVelocity(float position, float size, float targetSize, int axis) {
        // Strength is the end-edge proximity minus the start-edge proximity, eased by the
        // accelerate interpolator, so a negative result scrolls toward the start.
        float edgeSize = clamp(this.edgeRatio[axis] * size, 0.0f, this.maxValue[axis]);
        float startDistance = computeEdgeDistance(position, edgeSize);
        float edgeDelta = computeEdgeDistance(size - position, edgeSize) - startDistance;
        float strength = edgeDelta < 0.0f ? clamp(-this.interpolator.getInterpolation(-edgeDelta), -1.0f, 1.0f) : edgeDelta > 0.0f ? clamp(this.interpolator.getInterpolation(edgeDelta), -1.0f, 1.0f) : 0.0f;
        if (strength == 0.0f) {
            return 0.0f;
        }
        // Example: size and target of 1000 with y at 50 give an edge size of 200, proximities of
        // 0.75 and 0, and a strength of -0.5625. Scaled is 1000 × 0.001 = 1.0, so 0.5625 is lifted
        // to the 0.63 minimum at density 2 and the result is -0.63.
        float factor = this.rampFactor[axis];
        float scaled = targetSize * factor;
        float minimum = this.minSpeed[axis];
        float maximum = this.maxSpeed[axis];
        if (strength > 0.0f) {
            return clamp(strength * scaled, minimum, maximum);
        }
        return -clamp((-strength) * scaled, minimum, maximum);
    }

    public final void updateScroll() {
        // When animating is set, only running is cleared and the ramp is left as it is.
        if (this.animating) {
            this.running = false;
            return;
        }
        ScrollAnimation scrollAnimation = this.scrollState;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        long startTime = scrollAnimation.startTime;
        // Time since the ramp started is clamped to 0..maxDuration and kept for the fade-out. The
        // current ramp value becomes the stop value.
        int elapsed = (int) (currentAnimationTimeMillis - startTime);
        int maxDuration = scrollAnimation.maxDuration;
        if (elapsed > maxDuration) {
            elapsed = maxDuration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollAnimation.elapsed = elapsed;
        scrollAnimation.stopValue = scrollAnimation.valueAt(currentAnimationTimeMillis);
        scrollAnimation.stopTime = currentAnimationTimeMillis;
    }

    public final boolean canScrollInDirection() {
        ScrollAnimation scrollAnimation = this.scrollState;
        float vY = scrollAnimation.vY;
        // Direction is the sign of the vertical speed. A speed of 0 gives NaN, which casts to 0
        // and returns false.
        int direction = (int) (vY / Math.abs(vY));
        Math.abs(scrollAnimation.vX);
        if (direction == 0) {
            return false;
        }
        ListView target = this.wrapper;
        int count = target.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = target.getChildCount();
        int firstVisiblePosition = target.getFirstVisiblePosition();
        if (direction > 0) {
            // Downward scrolling stops once the last item is visible and its bottom fits inside
            // the list. Upward scrolling stops once the first item is visible and its top is not
            // above the list.
            if (firstVisiblePosition + childCount >= count && target.getChildAt(childCount - 1).getBottom() <= target.getHeight()) {
                return false;
            }
        } else if (direction < 0 && (firstVisiblePosition <= 0 && target.getChildAt(0).getTop() >= 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions are 0 down, 1 up, 2 move and 3 cancel. Up and cancel end the ramp, and
        // other actions are ignored.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                updateScroll();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                updateScroll();
                return false;
            }
        } else {
            // A down resets started, so the next scroll waits for the tap timeout again.
            this.pointerDown = true;
            this.started = false;
        }
        ListView listView = this.listView;
        float velocityX = computeVelocity(motionEvent.getX(), view.getWidth(), listView.getWidth(), 0);
        float velocityY = computeVelocity(motionEvent.getY(), view.getHeight(), listView.getHeight(), 1);
        ScrollAnimation scrollAnimation = this.scrollState;
        scrollAnimation.vX = velocityX;
        scrollAnimation.vY = velocityY;
        // A new scroll task starts only when none is running and the list can still move
        // vertically; the task object is created once and reused.
        if (!this.running && canScrollInDirection()) {
            this.running = true;
            this.animating = true;
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new DeferredTask(this, 13);
            }
            // The first scroll step waits for the tap timeout.
            if (!this.started && this.delay > 0) {
                // R8 left a read of a private static Field of androidx's ViewCompat here (its class init); unused.
                Field field = null;
                listView.postOnAnimationDelayed(this.scrollRunnable, this.delay);
            } else {
                this.scrollRunnable.run();
            }
            this.started = true;
        }
        return false;
    }
}
