/*
 * Resolves a keep-alive facade from the application's component graph on first use and caches it
 * in a static field. The facade's service entry then supplies the context used to ask PowerManager
 * whether the app is exempt from battery optimizations. Failures in resolution or in the query are
 * logged and reported as null or false, not thrown.
 */
package app.core;

import android.content.Context;
import android.os.PowerManager;
import kotlin.jvm.internal.Intrinsics;
import v2.KeepAliveFacade;
import v2.KeepAliveFacadeImpl;
import app.keepalive.ServiceEntry;

/** 保活门面的轻量复用包装器 (缓存解析一次的实例, 避免每次重新解析组件树). */
public abstract class KeepAliveHelper {

    /**
     * Shared across all callers. It stays null until a resolution succeeds, so a failed resolve is
     * tried again on the next call.
     */
    public static KeepAliveFacade keepAliveFacade;

    public static ServiceEntry getKeepAliveService(Context context) {
        try {
            if (keepAliveFacade == null) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The graph is built from the application context, not the caller's context,
                // before the facade type is looked up in it.
                keepAliveFacade = (KeepAliveFacade) ComponentResolver.resolveComponent(ComponentGraphFactory.create(applicationContext.getApplicationContext()), KeepAliveFacade.class);
            }
            var facade = keepAliveFacade;
            if (facade != null) {
                // Casts to the implementation class; a cast failure is caught below and yields
                // null.
                return (ServiceEntry) ((KeepAliveFacadeImpl) facade).entryProvider.get();
            }
            return (ServiceEntry) null;
        } catch (Throwable error) {
            DebugLog.warnWithError("Norroren", "keepalive facade unavailable", error);
            return (ServiceEntry) null;
        }
    }

    public static final boolean isIgnoringBatteryOptimizations(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ServiceEntry keepAliveService = getKeepAliveService(ctx);
        if (keepAliveService != null) {
            // Uses the service entry's own context, not ctx, for the system service and the
            // package name.
            Context context = keepAliveService.contextHolder.context;
            boolean isIgnoringBatteryOptimizations = false;
            try {
                Object systemService = context.getSystemService("power");
                PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                if (powerManager != null) {
                    isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                }
            } catch (Throwable error) {
                DebugLog.warnWithError("Norroren", "battery query failed", error);
            }
            // Stays false when the power service is absent or not a PowerManager, or when the
            // query throws.
            return isIgnoringBatteryOptimizations;
        }
        return false;
    }
}
