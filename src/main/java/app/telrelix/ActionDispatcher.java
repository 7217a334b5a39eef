/*
 * Wraps one of three Compose draw calls as a two-argument function, chosen by kind, so it can go
 * where a (Composer, changed-flags) content lambda is expected. The first argument is always cast
 * to Composer, and target is cast to whatever the chosen branch draws. Only kind 2 reads the
 * second argument.
 */
package app.telrelix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.CardBlock;
import app.chat.ChatScreens;
import app.chat.ChatView;
import app.chat.ConversationStore;

import java.util.List;

public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 1 and the default branch ignore the incoming changed bits and derive flags from a
        // fixed value. Kind 2 honours the incoming bits, so it can skip work.
        switch (this.kind) {
            case 1:
                Composer composer = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ConversationStore.drawCard((CardBlock) this.target, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                // When the low two changed bits equal 2 and shouldExecute returns false, the group
                // is skipped rather than redrawn.
                if (!composer2.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    ChatScreens.MODE_ROOT.drawSettingsSection((ChatView) this.target, composer2, 48);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((ChatScreens) this.target).drawEmptyState(changed5, composer3);
                return Unit.INSTANCE;
        }
    }

    public ActionDispatcher(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
