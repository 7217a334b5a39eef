package app.chat;

import androidx.compose.runtime.MutableState;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks a provider on the per-friend model settings page. A different provider also clears the chosen model, whose
 * list depends on the provider.
 */
public final class ProviderPickAction implements Function0 {
    public final ApiConfig provider;
    public final MutableState providerState;
    public final MutableState modelState;
    public final int kind;

    public ProviderPickAction(ApiConfig provider, MutableState providerState, MutableState modelState, int kind) {
        this.provider = provider;
        this.providerState = providerState;
        this.modelState = modelState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Picking the provider that is already chosen does nothing, so the chosen model survives.
        // Only a change of provider clears it.
        if (!Intrinsics.areEqual(this.providerState.getValue(), this.provider.id)) {
            this.providerState.setValue(this.provider.id);
            this.modelState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
