package app.pet.ui;

import app.util.DeviceUtils;
import app.core.DebugLog;

import com.norroren.app.PetService;

/**
 * PetService's periodic refresh; it reposts itself every minute on the service's handler.
 */
public final class PetRefreshTask implements Runnable {
    public final Object target;

    public PetRefreshTask(PetService petService) {
        this.target = petService;
    }

    @Override
    public final void run() {
        Object obj = this.target;
                PetService petService = (PetService) obj;
                // Reposts every 60 s even when the refresh throws.
                try {
                    DeviceUtils.refresh(petService);
                } catch (Throwable th2) {
                    DebugLog.warnWithError("Norroren", "ignored", th2);
                }
                // The same instance is reposted, so removeCallbacks with it on this handler ends
                // the loop; nothing here posts the first run.
                petService.handler.postDelayed(this, 60000L);
    }
}
