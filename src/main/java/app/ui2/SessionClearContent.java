package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.chat.ChatState;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.core.r5;

/**
 * Content for the clear-slot confirm dialog, the chat input box and the clear-conversation confirm
 * dialog; branch picks which.
 */
public final class SessionClearContent implements Function3 {
    public final int branch;
    public final DhColors theme;

    public SessionClearContent(DhColors dhColors, int i) {
        this.branch = i;
        this.theme = dhColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0: {
                Composer composer2 = (Composer) obj2;
                int flags = (Integer) obj3;
                if (composer2.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    N.j0_2.a("会把这一格里的动画与资源引用清空，之后你可以导入新的一组图。\n\n名字、描述、播放速度（以及贴边裁截线）都会保留。",
                            null, this.theme.subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) composer2.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0,
                            false, 0, 0, null, composer2, 24576, 0, 261994);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 inner = (Function2) obj;
                Composer composer3 = (Composer) obj2;
                int flags2 = (Integer) obj3;
                // When the inner field's change bits are unset, they are filled from whether the
                // composer sees it as changed: 4 changed, 2 unchanged.
                int value = (flags2 & 6) == 0 ? flags2 | (composer3.changedInstance(inner) ? 4 : 2) : flags2;
                if (composer3.shouldExecute((value & 0x13) != 18, value & 1)) {
                    e0.m_2 companion = Modifier.Companion;
                    float corner = 8;
                    Modifier clipped = i0.h_2.c(companion, A.e_2.a(corner));
                    DhColors dhColors2 = this.theme;
                    l0.H_2 shape = l0.z_2.b;
                    Modifier padded = u.b_2.n(o.A_2.e(clipped, dhColors2.field, shape), 10, corner);
                    C0.O_2 measure = u.n_2.d(e0.c_2.d, false);
                    int hash = composer3.getCompoundKeyHash();
                    Q.o0_2 localScope = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = e0.a_2.c(composer3, padded);
                    E0.B_2 constructor = E0.g_2.b;
                    composer3.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the existing one is
                    // reused.
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Q.r.D(composer3, E0.g_2.e, measure);
                    Q.r.D(composer3, E0.g_2.d, localScope);
                    Q.r.u(composer3, hash, E0.g_2.f);
                    Q.r.z(composer3, E0.g_2.g);
                    Q.r.D(composer3, E0.g_2.c, materialized);
                    // 输入框为空时显示占位提示
                    if (((String) ChatState.inputText.getValue()).length() == 0) {
                        composer3.startReplaceGroup(-1954552334);
                        long fontSize = r5.d(4294967296L, 15.0F);
                        T0.e_2 typography = (T0.e_2) composer3.consume(NorrorenTheme.typographyLocal);
                        N.j0_2.a("跟她说点什么…", null, dhColors2.subtitle, fontSize, null, typography, 0L, null,
                                0L, 0, false, 0, 0, null, composer3, 24582, 0, 261994);
                    } else {
                        // An empty group keeps the group structure the same whether or not the
                        // placeholder shows.
                        composer3.startReplaceGroup(-1999663162);
                    }
                    composer3.endReplaceGroup();
                    // Only the inner lambda's own change bits are passed on.
                    inner.f(composer3, value & 0xe);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj2;
                int flags3 = (Integer) obj3;
                if (composer4.shouldExecute((flags3 & 0x11) != 16, flags3 & 1)) {
                    DhColors dhColors3 = this.theme;
                    long fontSize2 = r5.c(14);
                    N.j0_2.a("只删除此会话的消息，不删除好友、人格、记忆或其他会话。",
                            null, dhColors3.subtitle, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24582, 0, 262122);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
