package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.crashlog.CrashLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The usage-stats permission check the statistics page launches on IO (ActionTask kind 4): on the
 * main thread it stores the result in [hasUsageStatsPermission], then runs [autoRefreshCallback] or
 * turns [autoRefreshEnabled] off. [completion] is the continuation slot of the coroutine form the
 * page builds it in (always null there).
 */
class TimedPermissionCheck(
    private val context: Activity,
    private val autoRefreshCallback: () -> Unit,
    private val autoRefreshEnabled: MutableState<Boolean?>,
    private val hasUsageStatsPermission: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // Locking on CrashLogger serialises permission checks, and the calling thread blocks for up to
    // five seconds while holding the lock.
    val hasPermission = synchronized(CrashLogger.INSTANCE) {
        val latch = CountDownLatch(1)
        var permissionResult: Boolean? = null
        CrashLogger.executor.execute(
            Runnable {
                permissionResult = CrashLogger.hasUsageStatsPermission(context)
                latch.countDown()
            }
        )
        // Waits at most 5 seconds; no answer counts as no permission
        try {
            latch.await(5, TimeUnit.SECONDS)
            // A timeout leaves permissionResult null, which counts as no permission.
            permissionResult ?: false
        } catch (e: Throwable) {
            false
        }
    }
    // The state changes and the callback run on the main thread.
    withContext(Dispatchers.Main) {
        hasUsageStatsPermission.value = hasPermission
        if (hasPermission) {
            autoRefreshCallback()
        } else {
            // Without permission, auto refresh is turned off rather than left as it was.
            autoRefreshEnabled.value = false
        }
    }
}
}
