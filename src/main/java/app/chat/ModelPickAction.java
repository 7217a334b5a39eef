package app.chat;

import androidx.compose.runtime.MutableState;

import app.memory.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Picks a model on the per-friend model settings page: its id becomes the chat (kind 1) or vision (kind 0) model. */
public final class ModelPickAction implements Function0 {
    public final ChatModel model;
    public final MutableState state;
    public final int kind;

    public ModelPickAction(ChatModel model, MutableState state, int kind) {
        this.model = model;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Which setting changes depends on the state the caller passed. This action only writes
        // the model's id into it.
        this.state.setValue(this.model.id);
        return Unit.INSTANCE;
    }
}
