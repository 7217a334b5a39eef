package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;

/** Minimal lifecycle, view-model store and saved-state owner. */
public final class ComposeHostOwner implements androidx.lifecycle.s_2, androidx.lifecycle.O_2, Q1.e_2 {
	/**
	 * Owner created per host, with a lifecycle, a view-model store and saved state.
	 */
	public final androidx.lifecycle.u_2 lifecycleRegistry;
	public final androidx.lifecycle.N_2 viewModelStore;
	public final K.q_2 savedStateController;

	public ComposeHostOwner() {
		lifecycleRegistry = new androidx.lifecycle.u_2(this, true);
		viewModelStore = new androidx.lifecycle.N_2();
		savedStateController = new K.q_2(new S1.a_2(this, new B.A_2(this, 27)), 20);
	}

	public boolean started;

	public void create() {
		// This makes create idempotent, so saved state is restored only once and resume can call
		// create freely.
		if (started) return;
		started = true;
		// Saved state is restored with no bundle before the lifecycle leaves its initial state.
		savedStateController.q(null);
		lifecycleRegistry.g(androidx.lifecycle.n_2.CREATED);
	}

	public void destroy() {
		// The lifecycle moves to DESTROYED first. Then every stored view model is cleared and the
		// store is emptied, so a later lookup starts fresh.
		lifecycleRegistry.g(androidx.lifecycle.n_2.DESTROYED);
		LinkedHashMap viewModels = (LinkedHashMap) viewModelStore.a;
		for (androidx.lifecycle.L_2 viewModel : (Collection<androidx.lifecycle.L_2>) viewModels.values()) {
			viewModel.a();
		}
		viewModels.clear();
	}

	public void resume() {
		// This ensures CREATED has been reached before moving to RESUMED.
		create();
		lifecycleRegistry.g(androidx.lifecycle.n_2.RESUMED);
	}

	@Override
	public final androidx.lifecycle.N_2 a() {
		return viewModelStore;
	}

	@Override
	public final K.q_2 b() {
		return (K.q_2) savedStateController.e;
	}

	@Override
	public final androidx.lifecycle.u_2 f() {
		return lifecycleRegistry;
	}
}
