/*
 * Forwards activity lifecycle callbacks to the ComposeHostOwner that
 * ComponentStyle.findLifecycleOwner returns for each activity, and skips activities for which it
 * returns null. Started and resumed both move the owner to RESUMED, stopped lowers it to CREATED
 * and destroyed tears it down. The created, paused and save-state callbacks do nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Drives the activity's Compose host owner from the activity lifecycle callbacks. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		ComposeHostOwner owner = ComponentStyle.findLifecycleOwner(activity);
		if (owner != null) {
			owner.destroy();
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		ComposeHostOwner owner = ComponentStyle.findLifecycleOwner(activity);
		if (owner != null) {
			owner.resume();
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// resume() runs create() first, so a start alone takes a fresh owner through CREATED to
		// RESUMED.
		ComposeHostOwner owner = ComponentStyle.findLifecycleOwner(activity);
		if (owner != null) {
			owner.resume();
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		ComposeHostOwner owner = ComponentStyle.findLifecycleOwner(activity);
		// The state is lowered only from CREATED or above. An owner still INITIALIZED or already
		// DESTROYED is left as it is.
		if (owner != null && owner.lifecycleRegistry.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
			owner.lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
		}
	}
}
