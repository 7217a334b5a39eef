/*
 * Runs three independent steps when an activity resumes, each in its own try so that a failure is
 * logged and the next step still runs. First it cancels touch on the activity's layer gates and
 * refreshes blocking. Then it drops a back interceptor whose route is no longer among the
 * activity's routes. Last, it sends a RESUME_SETTLE intent to PetService when the service is
 * running.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.norroren.app.PetService;

import kotlin.Pair;
import app.ui.CallbackSet;
import app.ui.LayerBlocker;
import app.ui.Navigation;

/**
 * Handles activity resume logic: touch blocking, back interceptor validation, and gesture settlement.
 */
public abstract class ResumeHandler {

    public static final void handleResume(Activity activity) {
        // 取消各层门禁上的触摸，再刷新当前 Activity 的拦截状态。
        try {
            CallbackSet gates = (CallbackSet) LayerBlocker.activityLayers.get(activity);
            // An activity with no gate entry skips both the touch cancels and updateBlocking.
            if (gates != null) {
                if (gates.primary != null) gates.primary.cancelTouch();
                if (gates.secondary != null) gates.secondary.cancelTouch();
                if (gates.tertiary != null) gates.tertiary.cancelTouch();
                if (gates.callback != null) gates.callback.cancelTouch();
                LayerBlocker.updateBlocking(activity);
            }
        } catch (Throwable e) {
            DebugLog.warnWithError("NorrorenResume", "gate refresh failed", e);
        }

        // 拦截器的路由已不在当前页面路由中时，丢弃该拦截器。
        try {
            Pair backEntry = Navigation.backInterceptor;
            // The first element of the pair is the interceptor's route. The interceptor is cleared
            // only when collectRoutes for this activity lacks that route.
            if (backEntry != null && !Navigation.collectRoutes(activity).contains((String) backEntry.getFirst())) {
                Navigation.backInterceptor = null;
                DebugLog.warn("NorrorenResume", "stale back interceptor dropped: ".concat((String) backEntry.getFirst()));
            }
        } catch (Throwable e) {
            DebugLog.warnWithError("NorrorenResume", "top page confirm failed", e);
        }

        // 服务可用时向 PetService 投递一次 RESUME_SETTLE。
        try {
            if (OverlayHelper.isServiceRunning(activity)) {
                Intent settleIntent = new Intent(activity, PetService.class);
                settleIntent.setAction("RESUME_SETTLE");
                activity.startService(settleIntent);
            }
        } catch (Throwable e) {
            DebugLog.warnWithError("NorrorenResume", "gesture settle dispatch skipped", e);
        }
    }
}
