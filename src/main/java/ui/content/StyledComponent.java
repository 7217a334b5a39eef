package ui.content;

import A2.DhColors;
import A2.NorrorenTheme;

import K3.o_2;

import N.j0_2;
import N.r0_2;
import N.t0_2;

import Q.q_2;

import W3.f_2;

import X3.j_2;

import Y.e_2;

import app.core.r5;

import u.v_2;

public final class StyledComponent implements f_2 {
    public final int kind;
    public final DhColors style;
    public final String label;

    public StyledComponent(DhColors dhColors, String string) {
        this.kind = 0;
        this.style = dhColors;
        this.label = string;
    }

    public StyledComponent(String string, DhColors dhColors, int n) {
        this.kind = n;
        this.label = string;
        this.style = dhColors;
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                t0_2 scope = (t0_2)object;
                q_2 composer = (q_2)object2;
                int n = (Integer)object3;
                j_2.e(scope, "$this$TooltipBox");
                DhColors colors = this.style;
                long l = colors.sheetUp;
                // Wraps the label in a TextContent of kind 0 under the fixed key 1409279270, so
                // the tooltip body is plain text.
                e_2 content = Y.j_2.d(1409279270, new TextContent(this.label), composer);
                // The low four bits of the incoming int (n & 0xE) are kept and OR-ed with
                // 805306368; colors.title and sheetUp are passed as the two colour arguments.
                r0_2.a(scope, null, 0.0f, null, colors.title, l, 0.0f, 0.0f, content, composer, n & 0xE | 805306368, 207);
                return o_2.a;
            }
            case 1: {
                v_2 scope = (v_2)object;
                q_2 composer = (q_2)object2;
                int n = (Integer)object3;
                j_2.e(scope, "$this$Alert");
                // When (n & 0x11) equals 16, composer.V may skip drawing and composer.Y is called
                // instead.
                boolean bl = (n & 0x11) != 16;
                if (composer.V(n & 1, bl)) {
                    long color = this.style.subtitle;
                    // Body text uses the subtitle colour at 12 with a line height of 17, both
                    // built by r5.d with the same 4294967296L unit.
                    long textUnit = r5.d(4294967296L, 12.0f);
                    T0.e_2 local = (T0.e_2)composer.j(NorrorenTheme.typographyLocal);
                    long textUnit2 = r5.d(4294967296L, 17.0f);
                    j0_2.a(this.label, null, color, textUnit, null, local, 0L, null, textUnit2, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.Y();
                }
                return o_2.a;
            }
            // Any kind other than 0 or 1 takes this Card branch, which draws the label in the
            // title colour at 15 with a line height of 21.
            default: {
                v_2 scope = (v_2)object;
                q_2 composer = (q_2)object2;
                int n = (Integer)object3;
                j_2.e(scope, "$this$Card");
                boolean bl = (n & 0x11) != 16;
                if (composer.V(n & 1, bl)) {
                    long color = this.style.title;
                    long textUnit = r5.d(4294967296L, 15.0f);
                    T0.e_2 local = (T0.e_2)composer.j(NorrorenTheme.typographyLocal);
                    long textUnit2 = r5.d(4294967296L, 21.0f);
                    j0_2.a(this.label, null, color, textUnit, null, local, 0L, null, textUnit2, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.Y();
                }
                return o_2.a;
            }
        }
    }
}
