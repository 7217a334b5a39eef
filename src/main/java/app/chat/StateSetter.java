/*
 * Callback that, when run, stores the captured chat model's id into the captured mutable state.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements Function0 {
    public final int mode;
    public final app.memory.ChatModel $new;
    public final MutableState $enabled$delegate;

    public StateSetter(app.memory.ChatModel chatModel, MutableState state, int mode) {
        this.mode = mode;
        this.$new = chatModel;
        this.$enabled$delegate = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode take the same step, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                String id = this.$new.id;
                this.$enabled$delegate.setValue(id);
                return Unit.INSTANCE;
            default:
                String id2 = this.$new.id;
                this.$enabled$delegate.setValue(id2);
                return Unit.INSTANCE;
        }
    }
}
