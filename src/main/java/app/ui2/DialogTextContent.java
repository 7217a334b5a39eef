package app.ui2;

import app.chat.ChatScreens;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import app.core.r5;

/**
 * Shared text content for dialogs; branch picks the layout and text is the value each layout
 * shows.
 */
public final class DialogTextContent implements W3.f_2 {
    public final int branch;
    public final String text;

    public DialogTextContent(String str, int i) {
        this.branch = i;
        this.text = str;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0: {
                Q.q_2 composer = (Q.q_2) obj2;
                int flags = (Integer) obj3;
                // The content is emitted only when the composer does not allow skipping; otherwise
                // the previous output is kept.
                if (composer.V(flags & 1, (flags & 0x11) != 16)) {
                    long subtitle = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize = r5.d(4294967296L, 15.0F);
                    T0.e_2 typography = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                    N.j0_2.a(this.text, null, subtitle, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer2 = (Q.q_2) obj2;
                int flags2 = (Integer) obj3;
                // Same 15sp subtitle text as branch 0.
                if (composer2.V(flags2 & 1, (flags2 & 0x11) != 16)) {
                    long subtitle2 = ((DhColors) composer2.j(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize2 = r5.d(4294967296L, 15.0F);
                    T0.e_2 typography2 = (T0.e_2) composer2.j(NorrorenTheme.typographyLocal);
                    N.j0_2.a(this.text, null, subtitle2, fontSize2, null, typography2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                } else {
                    composer2.Y();
                }
                return K3.o_2.a;
            }
            case 2: {
                Q.q_2 composer3 = (Q.q_2) obj2;
                int flags3 = (Integer) obj3;
                if (composer3.V(flags3 & 1, (flags3 & 0x11) != 16)) {
                    long subtitle3 = ((DhColors) composer3.j(NorrorenTheme.dhColorsLocal)).subtitle;
                    // Branch 2 shows text at 12sp, then a fixed note saying the package holds only
                    // this doll's action assets and where it is saved.
                    long fontSize3 = r5.d(4294967296L, 12.0F);
                    T0.e_2 typography3 = (T0.e_2) composer3.j(NorrorenTheme.typographyLocal);
                    N.j0_2.a(this.text, null, subtitle3, fontSize3, null, typography3, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 261994);
                    ComponentStyle.FILLED.BodyText("包内只有这只人偶的动作素材，不含聊天记录与个人信息。\n路径在 /sdcard/Download/Dollhouse模型/，可以直接发给别人导入。", null, null, composer3, 3072, 6);
                } else {
                    composer3.Y();
                }
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 composer4 = (Q.q_2) obj2;
                int flags4 = (Integer) obj3;
                if (composer4.V(flags4 & 1, (flags4 & 0x11) != 16)) {
                    // Branch 3 wraps text, taken as the group name, in the message saying only the
                    // group is deleted and its dolls become ungrouped.
                    ComponentStyle.FILLED.BodyText(l.a_2.j(new StringBuilder("只会删掉「"), this.text,
                            "」这个分组，组里的人偶会回到「未分组」，人偶本身、聊天记录、角色设定全部保留。"),
                            null, null, composer4, 3072, 6);
                } else {
                    composer4.Y();
                }
                return K3.o_2.a;
            }
            case 4: {
                Q.q_2 composer5 = (Q.q_2) obj2;
                int flags5 = (Integer) obj3;
                if (composer5.V(flags5 & 1, (flags5 & 0x11) != 16)) {
                    long subtitle4 = ((DhColors) composer5.j(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize4 = r5.d(4294967296L, 15.0F);
                    // No typography is passed here, unlike branches 0 to 2, so the text falls back
                    // to the default style.
                    N.j0_2.a(this.text, null, subtitle4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24576, 0, 262122);
                } else {
                    composer5.Y();
                }
                return K3.o_2.a;
            }
            case 5: {
                // Branch 5 has no skip check and is emitted on every call.
                Q.q_2 composer6 = (Q.q_2) obj2;
                u.y_2 base = u.g0_2.a;
                float padding = 12;
                // Padding of 12 on the left, right and bottom, with none on top.
                e0.p_2 modifier = u.b_2.q(base, padding, 0.0F, padding, padding, 2);
                long subtitle5 = ((DhColors) composer6.j(NorrorenTheme.dhColorsLocal)).subtitle;
                long fontSize5 = r5.d(4294967296L, 12.0F);
                long lineHeight = r5.c(18);
                N.j0_2.a(this.text, modifier, subtitle5, fontSize5, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer6, 24624, 48, 260072);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer7 = (Q.q_2) obj2;
                int flags6 = (Integer) obj3;
                if (composer7.V(flags6 & 1, (flags6 & 0x11) != 16)) {
                    ChatScreens.MODE_ROOT.drawSearchText(this.text, composer7, 48);
                } else {
                    composer7.Y();
                }
                return K3.o_2.a;
            }
        }
    }
}
