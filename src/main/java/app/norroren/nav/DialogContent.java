package app.norroren.nav;

import android.app.Activity;

import app.memory.ApiConfig;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Composable content lambdas; kind selects the body.
public final class DialogContent implements Function3 {
    /**
     * Selects the invoke branch: 0 builds the nav host content, 1 the delete-confirmation text,
     * and any other value the titled text with an optional spacer.
     */
    public final int kind;
    public final Object target;
    public final Object state;
    public final int count;

    public DialogContent(Object target, Object state, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.count = count;
    }

    /**
     * Kind 1 constructor, so target is the config, state the colors, and count the number of
     * models removed with it.
     */
    public DialogContent(ApiConfig cfg, int convCount, DhColors colors) {
        this.kind = 1;
        this.target = cfg;
        this.count = convCount;
        this.state = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                u.v_2 CardScope = (u.v_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                int iIntValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(CardScope, "$this$Alert");
                // Bit 0 and bits 0 and 4 of the change flags decide whether this content must be
                // recomposed; otherwise the group is skipped.
                if (composer.V(iIntValue & 1, (iIntValue & 17) != 16)) {
                    // The message names the config and says its count models go with it; 12f text
                    // size with 17f line height.
                    N.j0_2.a("「" + ((ApiConfig) this.target).name + "」将被删除，它名下的 " + this.count + " 个模型会一并删除，删除后无法恢复。", null, ((DhColors) this.state).subtitle, o3.r5.d(4294967296L, 12.0f), null, (T0.e_2) composer.j(NorrorenTheme.typographyLocal), 0L, null, o3.r5.d(4294967296L, 17.0f), 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.Y();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                app.navigation.NavRoute k = (app.navigation.NavRoute) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                int iIntValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(k, "k");
                // The change flags are shifted left by 3 and masked to 0x70 so they line up with
                // the slot of the key argument.
                NavHostManager.INSTANCE.NavHostContent((Activity) this.target, k, (HashMap) this.state, this.count, composer2, iIntValue2 << 3 & 0x70);
                return Unit.INSTANCE;
            }
            default: {
                u.v_2 CardScope2 = (u.v_2) obj;
                Q.q_2 composer3 = (Q.q_2) obj2;
                int iIntValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(CardScope2, "$this$Alert");
                if (composer3.V(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    DhColors dhColors = (DhColors) this.state;
                    long j = dhColors.title;
                    long jD = o3.r5.d(4294967296L, 15.0f);
                    Q.B_2 compositionKey = NorrorenTheme.typographyLocal;
                    T0.e_2 color = (T0.e_2) composer3.j(compositionKey);
                    long jD2 = o3.r5.d(4294967296L, 21.0f);
                    N.j0_2.a((String) this.target, null, j, jD, null, color, 0L, null, jD2, 0, false, 0, 0, null, composer3, 24576, 48, 259946);
                    int i2 = this.count;
                    // Only a positive count adds the 10-unit spacer; each branch opens its own
                    // group with a distinct key so that the q(false) below always closes the group
                    // that was opened.
                    if (i2 > 0) {
                        composer3.e0(-1048944971);
                        u.b_2.c(composer3, u.g0_2.f(e0.m_2.a, 10));
                        BasicTextHolder.unused();
                    } else {
                        composer3.e0(-1081615592);
                    }
                    composer3.q(false);
                } else {
                    composer3.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
