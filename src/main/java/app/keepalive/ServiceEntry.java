package app.keepalive;

import V2.InstanceWrapper;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * The keep-alive service entry: the application context it works with and its lifetime, active
 * until the entry is cancelled.
 */
public final class ServiceEntry {
    public final InstanceWrapper contextHolder;
    public final CompletableJob status;

    public ServiceEntry(InstanceWrapper contextHolder) {
        this.contextHolder = contextHolder;
        // The job has no parent, so it stays active until cancelled itself; one child's failure
        // does not cancel its siblings.
        this.status = SupervisorKt.SupervisorJob(null);
    }
}
