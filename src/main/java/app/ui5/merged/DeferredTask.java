// Cases of app.ui5.DeferredTask that R8 merged from library internals (kind 1: FragmentManager's pending-action runnable; kind 2: Compose's AndroidComposeView motion-event resend; kind 4: DataTransport's event store cleanup; kinds 5-8: Play services' client connection runnables; kind 9: a view's drawable-state refresh; kind 10: appcompat Toolbar's show-overflow runnable; kind 13: AutoScrollHelper's scroll animation step, which reads ViewCompat's private accessibility-delegate field; only the library copy scroll.EdgeScrollListener posts it), under made-up names or appcompat, which is not on the classpath; nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui5.merged;

import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import compat.CompatFields;
import scroll.EdgeScrollListener;
import scroll.ScrollAnimation;
import java.lang.reflect.Field;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import api.AlignAction;
import api.ClientHandle;
import app.pet.ui.ConnectionManager;
import clients.ConnectionLogger;
import executors.ExecutorWrapper;
import jobs.DownloadState;
import requests.ConnectionRequest;
import status.RetryRequest;
import tasks.TaskExecutor;
import touch.TouchView;
import transport.EventTask;
import views.ClearableView;
import views.OverflowPresenter;

abstract class DeferredTask implements Runnable {
    int kind;
    Object target;

    public DeferredTask(ClientHandle clientHandle, ConnectionRequest connectionRequest) {
        this.kind = 8;
        this.target = connectionRequest;
    }

    public void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                ((GestureLambda) obj).executePending();
                throw null;
            case 2:
                // Any other pending copy of this task is removed first, so only the repost below
                // stays queued.
                TouchView touchView = (TouchView) obj;
                touchView.removeCallbacks(this);
                MotionEvent motionEvent = touchView.previousMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse. A mouse stops after hover exit (10) or up (1), other
                    // tools only after up.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Hover enter or move (9, 7) is sent again as a hover move, anything else
                        // as a move (2).
                        int simulatedAction = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        touchView.sendSimulatedEvent(motionEvent, simulatedAction, touchView.resendTime, false);
                    }
                }
                return;
            case 4:
                EventTask eventTask = (EventTask) obj;
                TaskExecutor taskExecutor = eventTask.executor;
                DownloadState downloadState = new DownloadState(eventTask, 17);
                ((ExecutorWrapper) taskExecutor).execute(downloadState);
                return;
            case 5:
                ((ConnectionManager) obj).connect();
                return;
            case 6:
                ConnectionLogger connectionClient = ((ConnectionManager) ((DownloadState) obj).owner).client;
                connectionClient.disconnect(connectionClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ((AlignAction) obj).listener.deliver(new RetryRequest(4));
                return;
            case 8:
                throw null;
            case 9:
                ClearableView clearableView = (ClearableView) obj;
                clearableView.pending = null;
                clearableView.drawableStateChanged();
                return;
            case 10:
                Toolbar toolbar = (Toolbar) obj;
                ActionMenuView actionMenuView = toolbar.d;
                // Shows the overflow menu only when both the menu view and its presenter exist;
                // otherwise nothing happens.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.v;
                    if (presenter != null) {
                        presenter.showOverflow();
                        return;
                    }
                    return;
                }
                return;
            case 13:
                EdgeScrollListener edgeScrollListener = (EdgeScrollListener) obj;
                // Edge autoscroll step. The first step after a start resets the animation clock to
                // now.
                if (edgeScrollListener.running) {
                    ScrollAnimation scrollAnimation = edgeScrollListener.scrollState;
                    if (edgeScrollListener.animating) {
                        edgeScrollListener.animating = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimation.startTime = currentAnimationTimeMillis;
                        scrollAnimation.stopTime = -1L;
                        scrollAnimation.lastTime = currentAnimationTimeMillis;
                        scrollAnimation.stopValue = 0.5f;
                    }
                    // Stops once the stop time plus elapsed has passed, or the list can no longer
                    // scroll that way.
                    if ((scrollAnimation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollAnimation.stopTime + scrollAnimation.elapsed) || !edgeScrollListener.canScrollInDirection()) {
                        edgeScrollListener.running = false;
                    } else {
                        View view = edgeScrollListener.listView;
                        if (edgeScrollListener.pointerDown) {
                            edgeScrollListener.pointerDown = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is a cancel. It is sent once so the list drops its own
                            // touch gesture before being scrolled by code.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // lastTime of 0 means the animation was never started.
                        if (scrollAnimation.lastTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float valueAt = scrollAnimation.valueAt(currentAnimationTimeMillis2);
                        long elapsedMs = currentAnimationTimeMillis2 - scrollAnimation.lastTime;
                        scrollAnimation.lastTime = currentAnimationTimeMillis2;
                        // The speed factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 when v is 0
                        // or 1. For example 16 ms at v 0.5 with velocityY 2 scrolls 32 px, cut
                        // down to an int.
                        edgeScrollListener.wrapper.scrollListBy((int) (elapsedMs * (valueAt * 4.0f + -4.0f * valueAt * valueAt) * scrollAnimation.velocityY));
                        Field field = CompatFields.cachedField;
                        view.postOnAnimation(this);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
