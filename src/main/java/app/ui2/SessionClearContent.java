package app.ui2;

import app.chat.ChatState;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.core.r5;

/**
 * Content for the clear-slot confirm dialog, the chat input box and the clear-conversation confirm
 * dialog; branch picks which.
 */
public final class SessionClearContent implements W3.f_2 {
    public final int branch;
    public final DhColors theme;

    public SessionClearContent(DhColors dhColors, int i) {
        this.branch = i;
        this.theme = dhColors;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0: {
                Q.q_2 composer2 = (Q.q_2) obj2;
                int flags = (Integer) obj3;
                if (composer2.V(flags & 1, (flags & 0x11) != 16)) {
                    N.j0_2.a("会把这一格里的动画与资源引用清空，之后你可以导入新的一组图。\n\n名字、描述、播放速度（以及贴边裁截线）都会保留。",
                            null, this.theme.subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) composer2.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0,
                            false, 0, 0, null, composer2, 24576, 0, 261994);
                } else {
                    composer2.Y();
                }
                return K3.o_2.a;
            }
            case 1: {
                W3.e_2 inner = (W3.e_2) obj;
                Q.q_2 composer3 = (Q.q_2) obj2;
                int flags2 = (Integer) obj3;
                // When the inner field's change bits are unset, they are filled from whether the
                // composer sees it as changed: 4 changed, 2 unchanged.
                int value = (flags2 & 6) == 0 ? flags2 | (composer3.h(inner) ? 4 : 2) : flags2;
                if (composer3.V(value & 1, (value & 0x13) != 18)) {
                    e0.m_2 companion = e0.m_2.a;
                    float corner = 8;
                    e0.p_2 clipped = i0.h_2.c(companion, A.e_2.a(corner));
                    DhColors dhColors2 = this.theme;
                    l0.H_2 shape = l0.z_2.b;
                    e0.p_2 padded = u.b_2.n(o.A_2.e(clipped, dhColors2.field, shape), 10, corner);
                    C0.O_2 measure = u.n_2.d(e0.c_2.d, false);
                    int hash = Long.hashCode(composer3.T);
                    Q.o0_2 localScope = composer3.l();
                    e0.p_2 materialized = e0.a_2.c(composer3, padded);
                    E0.B_2 constructor = E0.g_2.b;
                    composer3.h0();
                    // While inserting, a new layout node is created; otherwise the existing one is
                    // reused.
                    if (composer3.S) {
                        composer3.k(constructor);
                    } else {
                        composer3.r0();
                    }
                    Q.r.D(composer3, E0.g_2.e, measure);
                    Q.r.D(composer3, E0.g_2.d, localScope);
                    Q.r.u(composer3, hash, E0.g_2.f);
                    Q.r.z(composer3, E0.g_2.g);
                    Q.r.D(composer3, E0.g_2.c, materialized);
                    // 输入框为空时显示占位提示
                    if (((String) ChatState.inputText.getValue()).length() == 0) {
                        composer3.e0(-1954552334);
                        long fontSize = r5.d(4294967296L, 15.0F);
                        T0.e_2 typography = (T0.e_2) composer3.j(NorrorenTheme.typographyLocal);
                        N.j0_2.a("跟她说点什么…", null, dhColors2.subtitle, fontSize, null, typography, 0L, null,
                                0L, 0, false, 0, 0, null, composer3, 24582, 0, 261994);
                    } else {
                        // An empty group keeps the group structure the same whether or not the
                        // placeholder shows.
                        composer3.e0(-1999663162);
                    }
                    composer3.q(false);
                    // Only the inner lambda's own change bits are passed on.
                    inner.f(composer3, value & 0xe);
                    composer3.q(true);
                } else {
                    composer3.Y();
                }
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer4 = (Q.q_2) obj2;
                int flags3 = (Integer) obj3;
                if (composer4.V(flags3 & 1, (flags3 & 0x11) != 16)) {
                    DhColors dhColors3 = this.theme;
                    long fontSize2 = r5.c(14);
                    N.j0_2.a("只删除此会话的消息，不删除好友、人格、记忆或其他会话。",
                            null, dhColors3.subtitle, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24582, 0, 262122);
                } else {
                    composer4.Y();
                }
                return K3.o_2.a;
            }
        }
    }
}
