/*
 * Gives Compose content a lifecycle, a ViewModelStore and a saved-state registry, and callers move
 * it through create, resume and destroy. The started flag makes create run at most once: it
 * restores saved state from no bundle, then reports CREATED. resume calls create first, so calling
 * it on a fresh owner is enough.
 */
package app.ui;


/** Minimal lifecycle, view-model store and saved-state owner. */
public final class ComposeHostOwner implements androidx.lifecycle.LifecycleOwner, androidx.lifecycle.ViewModelStoreOwner, androidx.savedstate.SavedStateRegistryOwner {
	public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
	public final androidx.lifecycle.ViewModelStore viewModelStore;
	public final androidx.savedstate.SavedStateRegistryController savedStateController;

	public ComposeHostOwner() {
		// The registry and the controller both take this object as their owner, so they exist
		// before any state change is made.
		lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
		viewModelStore = new androidx.lifecycle.ViewModelStore();
		savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
	}

	public boolean started;

	public void create() {
		if (started) return;
		started = true;
		// Restoring with a null bundle starts from empty saved state, and it runs before the
		// lifecycle leaves INITIALIZED.
		savedStateController.performRestore(null);
		lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
	}

	public void destroy() {
		lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
		// The store is cleared after DESTROYED is set. started stays true, so a later resume skips
		// the restore step.
		viewModelStore.clear();
	}

	public void resume() {
		create();
		lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
	}

	@Override
	public final androidx.lifecycle.ViewModelStore getViewModelStore() {
		return viewModelStore;
	}

	@Override
	public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
		return savedStateController.getSavedStateRegistry();
	}

	@Override
	public final androidx.lifecycle.LifecycleRegistry getLifecycle() {
		return lifecycleRegistry;
	}
}
