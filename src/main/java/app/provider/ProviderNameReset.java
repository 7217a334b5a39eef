package app.provider;

import app.memory.ApiConfig;
import Q.Z_2;

/**
 * Resets the two captured states: modes 0 and 1 clear the first and store the provider in the second,
 * other modes store the provider id in the first and clear the second.
 */
public final class ProviderNameReset implements W3.a_2 {
    /**
     * Modes 0 and 1 do the same thing.
     */
    public final int mode; public final ApiConfig provider; public final Z_2 nameState, pendingState;

    public ProviderNameReset(ApiConfig provider, Z_2 nameState, Z_2 pendingState, int mode) {
        this.mode = mode; this.provider = provider; this.nameState = nameState; this.pendingState = pendingState;
    }

    @Override
    public final Object a() {
        switch (mode) {
        case 0: {
            // Clears the name state and stores the provider in the pending state.
            nameState.setValue(null);
            pendingState.setValue(provider);
            return K3.o_2.a;
        }
        case 1: {
            nameState.setValue(null);
            pendingState.setValue(provider);
            return K3.o_2.a;
        }
        default: {
            String id = provider.id;
            // Stores the provider id in the name state and sets the pending state to an empty
            // string rather than null.
            nameState.setValue(id);
            pendingState.setValue("");
            return K3.o_2.a;
        }
        }
    }
}
