/*
 * Wraps child views and detects a rightward swipe that starts in a narrow strip at the left edge,
 * reporting it through three callbacks while the children keep every other touch.
 * onInterceptTouchEvent records the down point and whether it lies in the strip, then decides on
 * later moves, once per gesture, whether to claim or reject the swipe. After a claim, onTouchEvent
 * reports each move's distance from the down point and, on release or cancel, the final distance
 * and velocity. dispatchTouchEvent decides at each down whether the whole gesture is delivered at
 * all, based on the blocking flag set through setBlocking.
 */
package app.ui;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.crashlog.DiagnosticLog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeSwipeLayout extends FrameLayout {
    public boolean edgeSwipeEnabled;
    /**
     * Read only at each down: a gesture that starts while blocking is set never reaches this
     * layout or its children.
     */
    public boolean blocking;
    /**
     * True while the current gesture was accepted at its down event; cleared on up, cancel or
     * cancelTouch.
     */
    public boolean owned;
    /**
     * The horizontal movement must be at least this many times the vertical movement before a
     * swipe is claimed.
     */
    public final float directionRatio;
    public float downX;
    /**
     * Pixels per second, taken from the last two move events, e.g. 12 px over 8 ms gives 1500;
     * reset to 0 at each down.
     */
    public float velocity;
    public float downY;
    public long lastTime;
    /**
     * True once the swipe is claimed; from then on onTouchEvent gets the events and the parent is
     * kept from intercepting.
     */
    public boolean tracking;
    public boolean inEdge;
    public float lastX;
    /**
     * Set once a gesture proves vertical or leftward, so later moves of that gesture are not
     * examined again.
     */
    public boolean rejected;
    public Function1 onSwipeMove;
    public Function0 onSwipeStart;
    public final int touchSlop;
    public Function2 onSwipeEnd;
    public float edgeWidth;
    public float edgeMargin;

    public EdgeSwipeLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.directionRatio = 1.5f;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Drops any swipe in progress without calling onSwipeEnd and lets the parent intercept again.
     * It then sends a cancel at (0,0) to the children through the superclass, so this class's
     * ownership check cannot drop it; any exception from that dispatch is ignored.
     */
    public final void cancelTouch() {
        this.owned = false;
        this.tracking = false;
        this.inEdge = false;
        this.rejected = false;
        ViewParent p = getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(false);
        }
        try {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
            super.dispatchTouchEvent(event);
            event.recycle();
        } catch (Throwable ignored) {
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_UP) {
            DiagnosticLog.log("Touch", "action=" + ev.getActionMasked() + " blocking=" + this.blocking + " owner=" + this.owned);
        }
        // Ownership for the whole gesture is fixed at the down from blocking; a blocked down
        // returns false, so the rest of that gesture is not sent here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean owns = !this.blocking;
            this.owned = owns;
            return owns && super.dispatchTouchEvent(ev);
        } else if (!this.owned) {
            return false;
        } else {
            boolean handled = super.dispatchTouchEvent(ev);
            // Ownership ends only after the up or cancel itself has been passed on.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                this.owned = false;
            }
            return handled;
        }
    }

    public final boolean getBlocking() {
        return this.blocking;
    }

    public final float getEdgeMargin() {
        return this.edgeMargin;
    }

    public final boolean getEdgeSwipeEnabled() {
        return this.edgeSwipeEnabled;
    }

    public final float getEdgeWidth() {
        return this.edgeWidth;
    }

    public final Function2 getOnSwipeEnd() {
        return this.onSwipeEnd;
    }

    public final Function1 getOnSwipeMove() {
        return this.onSwipeMove;
    }

    public final Function0 getOnSwipeStart() {
        return this.onSwipeStart;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // When disabled or blocking, nothing is ever claimed, so the children receive every event.
        if (!this.edgeSwipeEnabled || this.blocking) {
            return false;
        }
        int actionMasked = ev.getActionMasked();
        if (actionMasked == 0) {
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.lastX = ev.getX();
            this.lastTime = ev.getEventTime();
            this.velocity = 0.0f;
            this.rejected = false;
            this.tracking = false;
            // 全面屏兼容：使用系统手势插入作为边缘检测起点
            int gesture = 0;
            // The left system-gesture inset, available from API 29, moves the strip right, past
            // the area the system reserves for its own gestures; on older versions or on any
            // failure the inset is 0.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WindowInsets insets = getRootWindowInsets();
                    if (insets != null) {
                        Insets sysGesture = insets.getInsets(WindowInsets.Type.systemGestures());
                            if (sysGesture != null) gesture = sysGesture.left;
                    }
                } catch (Throwable ignored) {
                }
            }
            float gestureInset = (float) gesture;
            float edgeStart = this.edgeMargin + gestureInset;
            float edgeEnd = this.edgeWidth + edgeStart;
            // With edgeMargin 0, an inset of 40 and edgeWidth 24, down points with x from 40 to 64
            // inclusive count; the down itself is never claimed.
            this.inEdge = !(ev.getX() < edgeStart) && ev.getX() <= edgeEnd;
            return false;
        } else if (actionMasked != MotionEvent.ACTION_MOVE) {
            // For up, cancel and other actions that are not moves, claim only if a swipe is
            // already under way.
            return this.tracking;
        } else {
            // Each gesture is decided once: after a claim or rejection, or when the down was
            // outside the strip, no further checks run.
            if (this.tracking || this.rejected || !this.inEdge) {
                return this.tracking;
            }
            float dx = ev.getX() - this.downX;
            float dy = ev.getY() - this.downY;
            // While inside the touch slop on both axes the gesture stays undecided, and later
            // moves are checked again.
            if (Math.abs(dx) < ((float) this.touchSlop) && Math.abs(dy) < ((float) this.touchSlop)) {
                return false;
            }
            // Mostly vertical movement rejects the gesture. In between, e.g. dx 30 and dy 25, it
            // stays undecided because 30 is under 25 × 1.5, while dx 40 and dy 20 passes.
            if (Math.abs(dy) > Math.abs(dx)) {
                this.rejected = true;
                return false;
            } else if (Math.abs(dx) < Math.abs(dy) * this.directionRatio) {
                return false;
            } else {
                // A leftward or zero move rejects the gesture. A rightward one claims it, stops
                // the parent from intercepting, and reports the start and then the first distance,
                // in that order.
                if (dx <= 0.0f) {
                    this.rejected = true;
                    return false;
                }
                this.tracking = true;
                ViewParent p = getParent();
                if (p != null) {
                    p.requestDisallowInterceptTouchEvent(true);
                }
                Function0 start = this.onSwipeStart;
                if (start != null) {
                    start.invoke();
                }
                Function1 m = this.onSwipeMove;
                if (m != null) {
                    m.invoke(dx);
                }
                return true;
            }
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Without a claimed swipe the FrameLayout default runs; once a swipe is claimed, every
        // event is consumed.
        if (!this.tracking) {
            return super.onTouchEvent(ev);
        }
        int actionMasked = ev.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - this.downX;
            // Velocity is updated only when time has advanced, so events with the same timestamp
            // cause no division by zero.
            long dt = ev.getEventTime() - this.lastTime;
            if (dt > 0) {
                this.velocity = ((ev.getX() - this.lastX) / ((float) dt)) * 1000.0f;
            }
            this.lastX = ev.getX();
            this.lastTime = ev.getEventTime();
            Function1 m = this.onSwipeMove;
            if (m != null) {
                m.invoke(dx);
                return true;
            }
            return true;
        } else if (actionMasked != 1 && actionMasked != 3) {
            return true;
        }
        float dx = ev.getX() - this.downX;
        // onSwipeEnd receives the distance from the down point and a velocity, which is 0 on
        // cancel, so a cancelled swipe reports no speed.
        boolean cancelled = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
        this.tracking = false;
        ViewParent p = getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(false);
        }
        if (cancelled) {
            Function2 fn = this.onSwipeEnd;
                if (fn != null) {
                    fn.invoke(dx, 0.0f);
                    return true;
                }
        } else {
            Function2 fn = this.onSwipeEnd;
                if (fn != null) {
                    fn.invoke(dx, this.velocity);
                }
        }
        return true;
    }

    public final void setBlocking(boolean value) {
        // Only a change of value has an effect. Turning blocking on outside a swipe sends a cancel
        // to the children through the superclass so they drop the current touch, while an active
        // swipe is left to finish. The gesture in progress stays owned, and blocking takes effect
        // at the next down.
        if (this.blocking != value) {
            this.blocking = value;
            DiagnosticLog.log("Layer", "blocking=" + value + " owner=" + this.owned + " tracking=" + this.tracking);
            if (value && !this.tracking) {
                try {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    super.dispatchTouchEvent(event);
                    event.recycle();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final void setEdgeMargin(float value) {
        this.edgeMargin = value;
    }

    public final void setEdgeSwipeEnabled(boolean value) {
        this.edgeSwipeEnabled = value;
    }

    public final void setEdgeWidth(float value) {
        this.edgeWidth = value;
    }

    public final void setOnSwipeEnd(Function2 value) {
        this.onSwipeEnd = value;
    }

    public final void setOnSwipeMove(Function1 value) {
        this.onSwipeMove = value;
    }

    public final void setOnSwipeStart(Function0 value) {
        this.onSwipeStart = value;
    }
}
