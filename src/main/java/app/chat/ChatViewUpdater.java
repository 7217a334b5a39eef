package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the ChatScreens composables that take only the chat view: kind picks the
 * composable, which is called again with the same arguments when its scope is invalidated.
 */
public final class ChatViewUpdater implements Function2 {
    public final ChatScreens owner;
    public final ChatView chatView;
    public final int changed;
    public final int kind;

    public ChatViewUpdater(ChatScreens owner, ChatView chatView, int changed, int kind) {
        this.owner = owner;
        this.chatView = chatView;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the restarted composable to run rather than skip;
        // updateChangedFlags turns the saved flags into the form a restarted call expects.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Several kinds share one composable (0 and 12, 1 and 2, 5 and 6, 8 and 11). Any kind not
        // listed, such as 10, falls through to drawLoadMore.
        switch (this.kind) {
            case 0:
            case 12:
                this.owner.drawBanner(this.chatView, composer, flags);
                break;
            case 1:
            case 2:
                this.owner.drawInputBar(this.chatView, composer, flags);
                break;
            case 3:
                this.owner.drawSettingsSection(this.chatView, composer, flags);
                break;
            case 4:
                this.owner.drawTopBar(this.chatView, composer, flags);
                break;
            case 5:
            case 6:
                this.owner.drawPersonaHeader(this.chatView, composer, flags);
                break;
            case 7:
                this.owner.drawProgressRing(this.chatView, composer, flags);
                break;
            case 8:
            case 11:
                this.owner.drawToolbar(this.chatView, composer, flags);
                break;
            case 9:
                this.owner.drawMessageActions(this.chatView, composer, flags);
                break;
            default:
                this.owner.drawLoadMore(this.chatView, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
