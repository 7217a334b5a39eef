package app.chat;

import Q.o0_2;

import java.util.List;

import u.g0_2;

public final class MessageListContent implements W3.g_2 {
    public final ChatView $chat;
    public final List $items;
    public final List $all;
    public final boolean $isLast;

    public MessageListContent(List items, List all, boolean isLast, ChatView chatView) {
        this.$items = items;
        this.$all = all;
        this.$isLast = isLast;
        this.$chat = chatView;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        w.c_2 item = (w.c_2) obj;
        int i = ((Number) obj2).intValue();
        Q.q_2 composer = (Q.q_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(i) ? 32 : 16;
        }
        if (composer.V(dirty & 1, (dirty & 147) != 146)) {
            ChatItem chatItem = (ChatItem) this.$items.get(i);
            composer.e0(-1225985041);
            e0.m_2 fillModifiersCompanion = e0.m_2.a;
            // The first row gets no top padding; later rows get 6.
            e0.p_2 modifierQ = u.b_2.q(g0_2.a, 0.0f, i == 0 ? (float) 0 : 6, 0.0f, 0.0f, 13);
            u.u_2 measurePolicyRememberColumnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            o0_2 scope = composer.l();
            e0.p_2 modifierC = e0.a_2.c(composer, modifierQ);
            E0.h_2.a.getClass();
            E0.B_2 composeKey = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, measurePolicyRememberColumnPolicy);
            Q.r.D(composer, E0.g_2.d, scope);
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u(composer, iHashCode, setCompositeKeyHash);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, modifierC);
            String assistantName;
            // Role of the previous item, or null for the first row, which never gets the extra
            // spacer.
            if (i > 0) {
                assistantName = ((ChatItem) this.$all.get(i - 1)).role;
            } else {
                assistantName = null;
            }
            // Extra spacing when the speaker changes
            if (assistantName != null && !assistantName.equals(chatItem.role)) {
                composer.e0(-531075995);
                u.b_2.c(composer, g0_2.f(fillModifiersCompanion, 5));
            } else {
                composer.e0(-548567342);
            }
            composer.q(false);
            String str = chatItem.role;
            // The reasoning box appears only for non-summary assistant items when $isLast is set.
            if (!chatItem.isSummary && "assistant".equals(str) && this.$isLast) {
                composer.e0(-530607151);
                String reasoning = null;
                // The last item prefers the live value from ChatState.selectedPersona and falls
                // back to the stored think text.
                if (i == L3.n_2.e(this.$all)) {
                    reasoning = (String) ChatState.selectedPersona.getValue();
                }
                if (reasoning == null) {
                    reasoning = chatItem.think;
                }
                // An empty reasoning string shows no box.
                if (reasoning != null && reasoning.length() != 0) {
                    composer.e0(-530394491);
                    ChatComponents.INSTANCE.thinkingBox(new ThinkingBlock(reasoning, chatItem.thinkMs), composer, 48);
                } else {
                    composer.e0(-548567342);
                }
                composer.q(false);
            } else {
                composer.e0(-548567342);
            }
            composer.q(false);
            ChatView chatView = this.$chat;
            if (chatItem.isSummary) {
                composer.e0(-530224611);
                ChatComponents.INSTANCE.summaryCard(chatItem.text, chatItem.cover, composer, 384);
                composer.q(false);
            } else {
                composer.e0(-530134928);
                ChatComponents.INSTANCE.messageBubble(chatView, chatItem, composer, 384);
                composer.q(false);
            }
            // The reply footer is drawn only under the final item, and only when it is from the
            // assistant.
            if (X3.j_2.a(str, "assistant") && i == L3.n_2.e(this.$all)) {
                composer.e0(-529944557);
                ChatComponents.INSTANCE.replyFooter(chatView, composer, 48);
            } else {
                composer.e0(-548567342);
            }
            composer.q(false);
            composer.q(true);
            composer.q(false);
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
