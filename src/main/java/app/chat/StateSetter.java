package app.chat;

import Q.Z_2;

public final class StateSetter implements W3.a_2 {
    public final int mode;
    public final app.memory.ChatModel $new;
    public final Z_2 $enabled$delegate;

    public StateSetter(app.memory.ChatModel chatModel, Z_2 state, int mode) {
        this.mode = mode;
        this.$new = chatModel;
        this.$enabled$delegate = state;
    }

    @Override
    public final Object a() {
        // Both modes currently do the same thing: store the model id in the state.
        switch (this.mode) {
            case 0:
                String id = this.$new.modelId;
                this.$enabled$delegate.setValue(id);
                return K3.o_2.a;
            default:
                String id2 = this.$new.modelId;
                this.$enabled$delegate.setValue(id2);
                return K3.o_2.a;
        }
    }
}
