package app.memory;

import app.chart.CoordinateTransform;
import app.screens.StateCallback;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import K3.o_2;

import N.j0_2;

import Q.Z_2;
import Q.o0_2;
import Q.q_2;

import T0.e_2;
import T0.l_2;

import W3.a_2;
import W3.f_2;

import java.util.Arrays;
import java.util.Locale;

import app.core.r5;

import u.c0_2;
import u.d0_2;
import u.g0_2;

/** Card content with token totals, an estimated cost and the usage chart. */
public final class TokenCostCard implements f_2 {

    public final DhColors colors;

    public final String title;

    public final long inputTokens;

    public final long outputTokens;

    public final float pricePerMillion;

    public final float[] values;

    public final String[] labels;

    public final Z_2 selection;

    public final long requestCount;

    public final a_2 onPriceClick;

    public TokenCostCard(DhColors dhColors, String str, long inputTokens, long outputTokens, float pricePerMillion, float[] fArr, String[] strArr, Z_2 mutableState, long requestCount, a_2 function0) {
        this.colors = dhColors;
        this.title = str;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.pricePerMillion = pricePerMillion;
        this.values = fArr;
        this.labels = strArr;
        this.selection = mutableState;
        this.requestCount = requestCount;
        this.onPriceClick = function0;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        q_2 composer = (q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skips all drawing and lets the composer skip the group when nothing changed.
        if (!composer.V(intValue & 1, (intValue & 17) != 16)) {
            composer.Y();
            return o_2.a;
        }
        DhColors dhColors = this.colors;
        j0_2.a(this.title, null, dhColors.title, r5.d(4294967296L, 15.0F), l_2.h, (e_2) composer.j(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
        long input = this.inputTokens;
        long output = this.outputTokens;
        // Input plus output is the total used for both the headline and the cost.
        long total = input + output;
        String tokenText = PetManager.formatCount(total).concat(" Token");
        e0.m_2 modifier = e0.m_2.a;
        e0.p_2 tokenPadding = u.b_2.q(modifier, 0.0f, 10, 0.0f, 0.0f, 13);
        long tokenSize = r5.c(30);
        e_2 font = (e_2) composer.j(NorrorenTheme.fontLocal);
        j0_2.a(tokenText, tokenPadding, dhColors.title, tokenSize, l_2.h, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261928);
        j0_2.a("输入 " + PetManager.formatCount(input) + "　·　输出 " + PetManager.formatCount(output), u.b_2.q(modifier, 0.0f, 2, 0.0f, 0.0f, 13), dhColors.subtitle, r5.d(4294967296L, 12.0F), null, (e_2) composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
        // Price is per million tokens, e.g. 2,500,000 tokens at 4.0 cost 10.00.
        float cost = ((float) total) / 1000000.0f * this.pricePerMillion;
        // A fixed US locale keeps the decimal point a dot whatever the device setting.
        Locale locale = Locale.US;
        String costText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(cost)}, 1));
        j0_2.a("费用约 ￥" + costText, u.b_2.q(modifier, 0.0f, 8, 0.0f, 0.0f, 13), dhColors.title, r5.d(4294967296L, 15.0F), l_2.h, (e_2) composer.j(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261928);
        e0.p_2 rowPadding = u.b_2.q(modifier, 0.0f, 8, 0.0f, 0.0f, 13);
        d0_2 measurePolicy = c0_2.a(u.h_2.a, e0.c_2.n, composer, 48);
        int hashCode = Long.hashCode(composer.T);
        o0_2 scope = composer.l();
        e0.p_2 rowModifier = e0.a_2.c(composer, rowPadding);
        E0.B_2 factory = E0.g_2.b;
        // The node is created when the composer is inserting and reused otherwise; the following
        // setters must run in this order before the row content.
        composer.h0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.r0();
        }
        Q.r.D(composer, E0.g_2.e, measurePolicy);
        Q.r.D(composer, E0.g_2.d, scope);
        Q.r.u(composer, hashCode, E0.g_2.f);
        Q.r.z(composer, E0.g_2.g);
        Q.r.D(composer, E0.g_2.c, rowModifier);
        ComponentStyle componentStyle = ComponentStyle.FILLED;
        componentStyle.render("请求 " + this.requestCount + " 次", null, null, composer, 3072, 6);
        u.b_2.c(composer, g0_2.n(modifier, (float) 8));
        String priceText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.pricePerMillion)}, 1));
        componentStyle.render("￥" + priceText + " / 百万", null, this.onPriceClick, composer, 3072, 2);
        // Closes the row opened above; every row child must come before this call.
        composer.q(true);
        Z_2 mutableState = this.selection;
        e0.p_2 chartPadding = u.b_2.q(modifier, 0.0f, 6, 0.0f, 0.0f, 13);
        boolean changed = composer.f(mutableState);
        Object remembered = composer.Q();
        // The callback is rebuilt only when the selection state changes, so the chart sees a
        // stable instance across recompositions.
        if (changed || remembered == Q.l_2.a) {
            remembered = new StateCallback(mutableState, 11);
            composer.o0(remembered);
        }
        f_2 onSelect = (f_2) remembered;
        CoordinateTransform.render(this.values, this.labels, chartPadding, onSelect, composer, 384);
        // Shows the text the chart selection wrote into the shared state.
        j0_2.a((String) mutableState.getValue(), u.b_2.q(modifier, 0.0f, 6, 0.0f, 0.0f, 13), dhColors.subtitle, r5.d(4294967296L, 12.0F), null, (e_2) composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
        return o_2.a;
    }
}
