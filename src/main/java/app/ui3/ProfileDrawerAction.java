package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.Job;

/**
 * The profile drawer's zero-argument lambdas, split out of app.ui.ThemeSupplier, where R8 had
 * merged them; id keeps the number that the callers pass.
 */
public final class ProfileDrawerAction implements kotlin.jvm.functions.Function0 {

    /**
     * Handled ids are 8 to 11. Any other id does nothing.
     */
    public final int id;

    public ProfileDrawerAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 8:
                {
                    // Cancel the pending job, then activate only once
                    Job pendingJob = ProfileScreen.pendingJob;
                    // The pending job is cancelled first, even when the screen is already active,
                    // so a stale job cannot run after reactivation.
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    MutableState active = ProfileScreen.expanded;
                    // Guarding on the flag means updateBlocking runs once per inactive-to-active
                    // change, not on every call.
                    if (!(Boolean) active.getValue()) {
                        active.setValue(Boolean.TRUE);
                        ProfileScreen.updateBlocking();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                // The same reset MainActionHandler kind 0 runs once a section is chosen.
                ProfileScreen.reset();
                return kotlin.Unit.INSTANCE;
            // Ids 10 and 11 both toggle; two presses through either id return the state to where
            // it started.
            case 10:
                ProfileScreen.toggleExpanded();
                return kotlin.Unit.INSTANCE;
            case 11:
                ProfileScreen.toggleExpanded();
                return kotlin.Unit.INSTANCE;
        }
        // Reached only for ids outside 8 to 11, and still returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
