package app.chat;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import app.ui.ComponentStyle;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.ImageShims;
import app.ui.LayoutShims;
import app.ui2.ChatSettingsPanel;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the friend-profile dialog ("好友资料"): the avatar (once loaded), the name and the
 * one-line introduction, the list-behaviour toggles (pin, archive, mute) of this friend's
 * conversation, and the two actions that open the clear-all and delete-chat confirmations.
 */
public final class FriendProfileContent implements Function3 {
    public final String name;
    public final String subtitle;
    public final MutableState avatarState;
    public final MainActivity activity;
    public final String personaId;
    public final MutableState conversationState;
    public final MutableState confirmClearState;
    public final MutableState pendingDeleteChatState;
    public final MutableState bridgeState;

    public FriendProfileContent(String name, String subtitle, MutableState avatarState, MainActivity activity, String personaId,
            MutableState conversationState, MutableState confirmClearState, MutableState pendingDeleteChatState, MutableState bridgeState) {
        this.name = name;
        this.subtitle = subtitle;
        this.avatarState = avatarState;
        this.activity = activity;
        this.personaId = personaId;
        this.conversationState = conversationState;
        this.confirmClearState = confirmClearState;
        this.pendingDeleteChatState = pendingDeleteChatState;
        this.bridgeState = bridgeState;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = (Integer) flags;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComponentStyle outlined = ComponentStyle.OUTLINED;
        Bitmap avatar = (Bitmap) this.avatarState.getValue();
        composer.startReplaceGroup(avatar != null ? 1 : 2);
        if (avatar != null) {
            Modifier avatarModifier = ClipKt.clip(LayoutShims.size(Modifier.Companion, 64.0f), LayoutShims.roundedCorners(32.0f));
            ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(avatar), this.name, avatarModifier, ComposeValues.Crop, composer, 0);
        }
        composer.endReplaceGroup();
        outlined.Title(this.name, null, composer, 0);
        outlined.HintText(this.subtitle, null, null, composer, 0, 6);
        outlined.Card(null, false, "列表行为", 2131165361,
                ComposeCalls.rememberComposableLambda(-783364327, new ChatSettingsPanel(this.conversationState, this.activity, this.personaId, 3), composer),
                composer, 1772928, 19);
        final MutableState clear = this.confirmClearState;
        final MutableState delete = this.pendingDeleteChatState;
        outlined.ActionButton("清空全部会话", null, 0, (Function0) () -> {
            clear.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0, 4);
        outlined.ActionButton("删除聊天", null, 0, (Function0) () -> {
            delete.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
