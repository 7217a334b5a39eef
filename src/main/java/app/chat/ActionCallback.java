package app.chat;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.ComponentStyle;
import app.ui.DhColors;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * ChatListUi's callbacks, chosen by kind: 12 restarts SegmentItem, 13 restarts ChatListScreen, and 14 is the chat
 * list header's actions (a new-chat button that opens the chat page).
 */
public final class ActionCallback implements Function2, Function3, kotlin.jvm.internal.FunctionBase {
    public final ChatListUi owner;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    /**
     * target is kept in first and second stays null, so this form suits only the restart kinds 12
     * and 13.
     */
    public ActionCallback(ChatListUi owner, Object target, int changed, int kind) {
        this.owner = owner;
        this.first = target;
        this.second = null;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Header form: the owner is the ChatListUi singleton and changed is 0.
     */
    public ActionCallback(int kind, DhColors colors, MainActivity host) {
        this.owner = ChatListUi.INSTANCE;
        this.first = colors;
        this.second = host;
        this.changed = 0;
        this.kind = kind;
    }

    /** kinds 12 and 13: the restart block. */
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any kind other than 12 restarts ChatListScreen, so first must then be a MainActivity.
        if (this.kind == 12) {
            this.owner.SegmentItem((Row) this.first, composer, flags);
        } else {
            this.owner.ChatListScreen((MainActivity) this.first, composer, flags);
        }
        return Unit.INSTANCE;
    }

    /** kind 14: the header's trailing actions in the header row. */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // 17 masks bits 0 and 4. Exactly 16 means unchanged and not forced, which lets the
        // composer skip; any other value runs the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            DhColors colors = (DhColors) this.first;
            MainActivity host = (MainActivity) this.second;
            ComponentStyle.OUTLINED.Avatar(2131165388, 20.0F, colors.title, null, "新对话", null,
                    new app.cyvora.ActivityAction(host, 1), composer, 12607542, 40);
        } else {
            // Skipping keeps the header actions emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The arity this kind is called with; Kotlin's function casts (ComposableLambdaImpl's on its block) check it. */
    @Override
    public final int getArity() {
        // A wrong arity makes the function-type cast check fail, so kind 14 must report 3.
        return this.kind == 14 ? 3 : 2;
    }
}
