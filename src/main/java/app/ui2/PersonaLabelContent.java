/*
 * A two-argument composable lambda whose branch, set by the constructor used, picks what it draws.
 * Branch 0 draws a toggle row on an action editor dialog, branch 1 an empty-state view on a chat
 * list, and branch 2 a chat item's text. receiver and argument hold a different type in each
 * branch, and invoke casts them back. selected is passed along unchanged in branches 0 and 1 and
 * picks the rendering style in branch 2.
 */
package app.ui2;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.text.StringsKt;
import material.Texts;
import kotlin.Unit;
import app.chat.ChatItem;
import app.chat.ChatListUi;
import app.chat.ConversationStore;
import app.ui.DhColors;
import app.ui.NorrorenTheme;


public final class PersonaLabelContent implements Function2 {
    public final int branch;
    public final Object receiver;
    public final Object argument;
    /**
     * In branch 2 a true value draws the item in the accent color and never renders card markup.
     */
    public final boolean selected;

    public PersonaLabelContent(ActionEditorDialog actionEditorDialog, String str, boolean z, int i) {
        this.branch = 0;
        this.receiver = actionEditorDialog;
        this.argument = str;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) obj;
                // Branches 0 and 1 ignore the incoming changed int. Instead they pass a fixed
                // value through updateChangedFlags to the method they call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                ((ActionEditorDialog) this.receiver).renderToggleRow((String) this.argument, this.selected, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(385);
                ((ChatListUi) this.receiver).EmptyState(this.selected, (Function0) this.argument, composer2, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int flags = (Integer) changedArg;
                // When shouldExecute returns false, the item's content is skipped rather than
                // drawn again.
                if (composer3.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ChatItem chatItem = (ChatItem) this.receiver;
                    boolean z = this.selected;
                    String text;
                    // Card markup is rendered only for unselected items whose text contains
                    // ":::card"; a selected item always shows its raw text.
                    if (!z && StringsKt.contains(text = chatItem.text, ":::card", false)) {
                        // Each of the two layouts has its own replace-group key, so Compose treats
                        // a switch between card and plain text as replacing the content.
                        composer3.startReplaceGroup(-1582018179);
                        ConversationStore.render(text, composer3, 48);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1611538321);
                        DhColors dhColors = (DhColors) this.argument;
                        // Selected items use the onAccent color and others the title color, both
                        // from the DhColors passed in.
                        long color = z ? dhColors.onAccent : dhColors.title;
                        long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                        FontFamily typography = (FontFamily) composer3.consume(NorrorenTheme.typographyLocal);
                        // 15 sp text with a 21 sp line height.
                        long lineHeight = TextUnitKt.pack(4294967296L, 21.0F);
                        Texts.text(chatItem.text, null, color, fontSize, null, typography, 0L, null, lineHeight, 0, false, 0, 0, null, composer3, 24576, 48, 259946);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PersonaLabelContent(ChatListUi chatListUi, boolean z, Function0 function0, int i) {
        this.branch = 1;
        this.receiver = chatListUi;
        this.selected = z;
        this.argument = function0;
    }

    public PersonaLabelContent(boolean z, ChatItem chatItem, DhColors dhColors) {
        this.branch = 2;
        this.selected = z;
        this.receiver = chatItem;
        this.argument = dhColors;
    }
}
