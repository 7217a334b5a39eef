package app.norroren;

/**
 * Bounds a modifier's height to a minimum and maximum number of text lines in the given style.
 */
public final class TextLineMeasurer implements W3.f_2 {
    public final int spanStart;
    public final int spanEnd;
    public final P0.N_2 textStyle;

    public TextLineMeasurer(int spanStart, int spanEnd, P0.N_2 textStyle) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.textStyle = textStyle;
    }

    @Override
    public final Object e(Object a0, Object a1, Object a2) {
        e0.p_2 modifier = (e0.p_2) a0;
        Q.q_2 $c = (Q.q_2) a1;
        ((Integer) a2).getClass();
        $c.e0(408240218);
        // Range checking is done before anything is remembered, so a bad range fails without
        // touching composition state.
        TextFieldHelpers.validateLineRange(this.spanStart, this.spanEnd);
        e0.m_2 base = e0.m_2.a;
        // A range of 1 to Integer.MAX_VALUE means no bounds, so measuring is skipped; the group
        // still has to be closed first.
        if (this.spanStart == 1 && this.spanEnd == Integer.MAX_VALUE) {
            $c.q(false);
            return base;
        }
        b1.c_2 density = (b1.c_2) $c.j(F0.u0_2.h);
        T0.d resolver = (T0.d) $c.j(F0.u0_2.k);
        b1.m_2 layoutDirection = (b1.m_2) $c.j(F0.u0_2.n);
        P0.N_2 style = this.textStyle;
        boolean changedStyle = $c.f(style) | $c.d(layoutDirection.ordinal());
        Object resolvedStyle = $c.Q();
        if (changedStyle || resolvedStyle == Q.l_2.a) {
            resolvedStyle = P0.E_2.h(style, layoutDirection);
            $c.o0(resolvedStyle);
        }
        P0.N_2 placeholderStyle = (P0.N_2) resolvedStyle;
        boolean changedPlaceholder = $c.f(resolver) | $c.f(placeholderStyle);
        Object font = $c.Q();
        if (changedPlaceholder || font == Q.l_2.a) {
            P0.F_2 spanStyle = placeholderStyle.a;
            T0.e_2 fontFamily = spanStyle.f;
            T0.l_2 alignment = spanStyle.c;
            if (alignment == null) {
                alignment = T0.l_2.f;
            }
            T0.j_2 direction = spanStyle.d;
            int directionValue = direction != null ? direction.a : 0;
            T0.k_2 breaks = spanStyle.e;
            // 65535 is used when no line break value is set.
            int breaksValue = breaks != null ? breaks.a : 65535;
            font = ((T0.f_2) resolver).b(fontFamily, alignment, directionValue, breaksValue);
            $c.o0(font);
        }
        Q.a1_2 resolvedFont = (Q.a1_2) font;
        Object font2 = resolvedFont.getValue();
        boolean changedSingleLine = $c.f(density) | $c.f(resolver) | $c.f(style) | $c.d(layoutDirection.ordinal()) | $c.f(font2);
        Object singleLine = $c.Q();
        if (changedSingleLine || singleLine == Q.l_2.a) {
            // Only the low 32 bits of the packed measure result are kept, the height part; the
            // same mask is applied to the two-line measure.
            singleLine = Integer.valueOf((int) (RangePacker.measureText(placeholderStyle, density, resolver, RangePacker.sampleText, 1) & 4294967295L));
            $c.o0(singleLine);
        }
        int oneLine = ((Number) singleLine).intValue();
        Object font3 = resolvedFont.getValue();
        boolean changedGap = $c.f(density) | $c.f(resolver) | $c.f(style) | $c.d(layoutDirection.ordinal()) | $c.f(font3);
        Object gap = $c.Q();
        if (changedGap || gap == Q.l_2.a) {
            String sample = RangePacker.sampleText;
            String twoLines = sample + "\n" + sample;
            gap = Integer.valueOf((int) (RangePacker.measureText(placeholderStyle, density, resolver, twoLines, 2) & 4294967295L));
            $c.o0(gap);
        }
        // Example: if one line is 20 px and two lines are 46 px, each extra line adds 26 px.
        int lineSpacing = ((Number) gap).intValue() - oneLine;
        // With the numbers above, a minimum of 3 lines gives 20 + 2*26 = 72 px; a side left as
        // null becomes NaN, which means that side is unbounded.
        Integer minHeight = this.spanStart == 1 ? null : oneLine + ((this.spanStart - 1) * lineSpacing);
        Integer maxHeight = this.spanEnd == Integer.MAX_VALUE ? null : oneLine + ((this.spanEnd - 1) * lineSpacing);
        e0.p_2 padded = u.g0_2.g(base, minHeight != null ? density.j0(minHeight.intValue()) : Float.NaN, maxHeight != null ? density.j0(maxHeight.intValue()) : Float.NaN);
        $c.q(false);
        return padded;
    }
}
