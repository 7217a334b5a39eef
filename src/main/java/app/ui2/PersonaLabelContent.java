package app.ui2;

import app.chat.ChatItem;
import app.chat.ChatListUi;
import app.chat.ConversationStore;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.core.r5;

/**
 * One content lambda with three uses chosen by constructor: an action editor row, the empty
 * conversation list, and a chat message body.
 */
public final class PersonaLabelContent implements W3.e_2 {
    public final int branch;
    public final Object receiver;
    public final Object argument;
    public final boolean selected;

    public PersonaLabelContent(ActionEditorDialog actionEditorDialog, String str, boolean z, int i) {
        this.branch = 0;
        this.receiver = actionEditorDialog;
        this.argument = str;
        this.selected = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.branch) {
            case 0: {
                Q.q_2 composer = (Q.q_2) obj;
                // These branches pass the same fixed changed flags on every call rather than ones
                // from their caller.
                int changed = Q.r.G(385);
                ((ActionEditorDialog) this.receiver).toggleRow((String) this.argument, this.selected, composer, changed);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer2 = (Q.q_2) obj;
                int changed2 = Q.r.G(385);
                ((ChatListUi) this.receiver).EmptyConversations(this.selected, (W3.a_2) this.argument, composer2, changed2);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer3 = (Q.q_2) obj;
                int flags = (Integer) obj2;
                if (composer3.V(flags & 1, (flags & 3) != 2)) {
                    ChatItem chatItem = (ChatItem) this.receiver;
                    boolean z = this.selected;
                    String text;
                    // Card markup is rendered as a card only on unselected items; selected items
                    // always show the raw text.
                    if (!z && d4.i_2.m(text = chatItem.text, ":::card", false)) {
                        composer3.e0(-1582018179);
                        ConversationStore.render(text, composer3, 48);
                        composer3.q(false);
                    } else {
                        composer3.e0(1611538321);
                        DhColors dhColors = (DhColors) this.argument;
                        // Selected items use the on-accent color so the text stays readable on the
                        // accent background.
                        long color = z ? dhColors.onAccent : dhColors.title;
                        long fontSize = r5.d(4294967296L, 15.0F);
                        T0.e_2 typography = (T0.e_2) composer3.j(NorrorenTheme.typographyLocal);
                        long lineHeight = r5.d(4294967296L, 21.0F);
                        N.j0_2.a(chatItem.text, null, color, fontSize, null, typography, 0L, null, lineHeight, 0, false, 0, 0, null, composer3, 24576, 48, 259946);
                        composer3.q(false);
                    }
                } else {
                    composer3.Y();
                }
                return K3.o_2.a;
            }
        }
    }

    public PersonaLabelContent(ChatListUi chatListUi, boolean z, W3.a_2 function0, int i) {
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
