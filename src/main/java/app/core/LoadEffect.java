package app.core;

import java.util.ArrayList;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/** Effect of rememberAsyncState: follows the source's press interactions and keeps the state true while any press is held. */
public final class LoadEffect implements Function2<Object, Object, Object> {
    public final InteractionSource source;
    public final MutableState state;

    /**
     * The continuation is not kept; each invoke starts its own collection.
     */
    public LoadEffect(InteractionSource source, MutableState state, Continuation continuation) {
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Held presses live per collection, so a restarted effect starts with none held.
        final ArrayList<Object> presses = new ArrayList<>();
        return this.source.getInteractions().collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation c) {
                if (value instanceof PressInteraction.Press) {
                    presses.add(value);
                } else if (value instanceof PressInteraction.Release) {
                    // Removes the Press this event ends; an unknown Press leaves the list
                    // unchanged.
                    presses.remove(((PressInteraction.Release) value).getPress());
                } else if (value instanceof PressInteraction.Cancel) {
                    presses.remove(((PressInteraction.Cancel) value).getPress());
                }
                // Written on every interaction, press-related or not. Example: two presses and one
                // release keep it true.
                LoadEffect.this.state.setValue(Boolean.valueOf(!presses.isEmpty()));
                return Unit.INSTANCE;
            }
        }, (Continuation) continuation);
    }
}
