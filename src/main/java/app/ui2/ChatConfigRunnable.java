package app.ui2;

import com.norroren.app.MainActivity;
import kotlin.jvm.functions.Function0;

/** Builds the page of a doll's action when its route opens (kind 0): the action panel of ActionEditorDialog. */
public final class ChatConfigRunnable implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final String actionId;
    public final int kind;

    public ChatConfigRunnable(MainActivity activity, String dollId, String actionId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.actionId = actionId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is not consulted; every instance builds the action panel and returns it.
        return ActionEditorDialog.createActionPanel(activity, dollId, actionId);
    }
}
