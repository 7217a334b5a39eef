package app.provider;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.doll.AppPrefs;
import app.memory.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0：模型卡片的菜单，把模型放进状态（打开它的操作/删除确认）；
 * kind 1：识图模型列表里选中这个模型，记为识图模型并让列表刷新。
 */
public final class ProviderEntryAction implements Function0 {
    public final Activity activity;
    public final ChatModel model;
    public final MutableState state;
    public final int kind;

    public ProviderEntryAction(Activity activity, ChatModel model, MutableState state, int kind) {
        this.activity = activity;
        this.model = model;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0 the state holds a ChatModel, while kind 1 needs a Number. The wrong
                // state type fails the cast.
                this.state.setValue(this.model);
                return Unit.INSTANCE;
            default:
                // The id is stored before the counter is raised, and a non-numeric state throws
                // only after the store.
                AppPrefs.putString(this.activity, "vision_model_id", this.model.id);
                this.state.setValue(((Number) this.state.getValue()).intValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
