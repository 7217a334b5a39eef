package app.provider;

import app.memory.ApiConfig;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets the two captured states: modes 0 and 1 clear the first and store the provider in the second,
 * other modes store the provider id in the first and clear the second.
 */
public final class ProviderNameReset implements Function0 {
    /**
     * Modes 0 and 1 do the same thing.
     */
    public final int mode; public final ApiConfig provider; public final MutableState nameState, pendingState;

    public ProviderNameReset(ApiConfig provider, MutableState nameState, MutableState pendingState, int mode) {
        this.mode = mode; this.provider = provider; this.nameState = nameState; this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0: {
            // Clears the name state and stores the provider in the pending state.
            nameState.setValue(null);
            pendingState.setValue(provider);
            return Unit.INSTANCE;
        }
        case 1: {
            nameState.setValue(null);
            pendingState.setValue(provider);
            return Unit.INSTANCE;
        }
        default: {
            String id = provider.id;
            // Stores the provider id in the name state and sets the pending state to an empty
            // string rather than null.
            nameState.setValue(id);
            pendingState.setValue("");
            return Unit.INSTANCE;
        }
        }
    }
}
