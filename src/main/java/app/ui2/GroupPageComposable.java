package app.ui2;

import app.core.ClickModifiers;
import app.core.ColorAlpha;
import app.cyvora.GenerationParams;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

/**
 * Composable callback: mode 0 draws the "new group" button; any other mode draws the collapsible
 * generation parameters card.
 */
public final class GroupPageComposable implements W3.f_2 {
    public final int mode;
    public final DhColors settings;
    public final Q.Z_2 groupState;
    public final Q.Z_2 selectionState;

    /**
     * This constructor selects mode 0, the button; the one with states placed first selects mode
     * 1, the card.
     */
    public GroupPageComposable(DhColors settings, Q.Z_2 groupState, Q.Z_2 selectionState) {
        this.mode = 0;
        this.settings = settings;
        this.groupState = groupState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                u.e0_2 pageScope = (u.e0_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int intValue = (Integer) changedArg;
                X3.j_2.e(pageScope, "$this$Page");
                // Drawing is skipped when nothing changed and the composer allows skipping.
                if (composer.V(intValue & 1, (intValue & 0x11) != 16)) {
                    ComponentStyle OUTLINED = ComponentStyle.OUTLINED;
                    long titleColor = this.settings.title;
                    Object rememberedValue = composer.Q();
                    // The click handler is created once and remembered, so recomposition reuses
                    // the same instance.
                    if (rememberedValue == Q.l_2.a) {
                        rememberedValue = new GestureLambda(this.groupState, this.selectionState, 3);
                        composer.o0(rememberedValue);
                    }
                    OUTLINED.Avatar(2131165338, 20.0f, titleColor, null, "新建分组", null, (W3.a_2) rememberedValue, composer, 14180406, 40);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            default: {
                u.v_2 cardScope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int intValue = (Integer) changedArg;
                X3.j_2.e(cardScope, "$this$Card");
                if (composer.V(intValue & 1, (intValue & 0x11) != 16)) {
                    u.y_2 alignment = u.g0_2.a;
                    Object rememberedValue2 = composer.Q();
                    Q.e_2 emptyValue = Q.l_2.a;
                    Q.Z_2 selectionState = this.selectionState;
                    if (rememberedValue2 == emptyValue) {
                        // This toggle handler does not depend on any changing value, so it is
                        // created only on the first composition.
                        rememberedValue2 = new StateAction(selectionState, 21);
                        composer.o0(rememberedValue2);
                    }
                    e0.p_2 clickableWithPressIndication = ClickModifiers.clickableWithPressIndication(alignment, (W3.a_2) rememberedValue2, composer, 54);
                    e0.g_2 alignmentHolder = e0.c_2.n;
                    u.d0_2 rowMeasurePolicy = u.c0_2.a(u.h_2.a, alignmentHolder, composer, 48);
                    int hash = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope = composer.l();
                    e0.p_2 c = e0.a_2.c(composer, clickableWithPressIndication);
                    E0.h_2.a.getClass();
                    E0.B_2 composeKey = E0.g_2.b;
                    // Opens the row node. It is created on first composition and reused
                    // afterwards; every field setter below must run before composer.q(true) closes
                    // it.
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, rowMeasurePolicy);
                    Q.r.D(composer, E0.g_2.d, currentCompositionLocalScope);
                    Q.r.u(composer, hash, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, c);
                    // The weight is the constant 1, so this check never fails.
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    u.N_2 weightModifier = new u.N_2(1.0f, true);
                    DhColors dhColors = this.settings;
                    long subtitleColor = dhColors.subtitle;
                    long fontSize = ColorAlpha.pack(4294967296L, 12.0f);
                    T0.e_2 fontFamily = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                    Q.a1_2 expandedState = selectionState;
                    N.j0_2.a("生成参数", weightModifier, subtitleColor, fontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261992);
                    // The arrow icon follows the expanded flag.
                    ComponentStyle.OUTLINED.IconGlyph(((Boolean) expandedState.getValue()).booleanValue() ? 2131165320 : 2131165317, 18.0f, dhColors.subtitle, null, composer, 24624, 8);
                    composer.q(true);
                    if ((Boolean) expandedState.getValue()) {
                        // The two branches use different group keys, so the composer keeps the
                        // expanded and collapsed content apart.
                        composer.e0(286686919);
                        SettingsPages settingsPages = SettingsPages.INSTANCE;
                        Q.Z_2 groupState = this.groupState;
                        boolean streamOutput = ((GenerationParams) groupState.getValue()).streamOutput;
                        boolean changed = composer.f(groupState);
                        Object rememberedValue3 = composer.Q();
                        // The toggle handler is rebuilt whenever groupState changes, so it never
                        // writes to an outdated state.
                        if (changed || rememberedValue3 == emptyValue) {
                            rememberedValue3 = new ColorTextField(groupState, 21);
                            composer.o0(rememberedValue3);
                        }
                        settingsPages.drawSettingCard("流式输出", "边生成边渲染，长回答不必等整段", streamOutput, false, (W3.c_2) rememberedValue3, composer, 199734);
                    } else {
                        composer.e0(278012034);
                    }
                    composer.q(false);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
        }
    }

    public GroupPageComposable(Q.Z_2 groupState, Q.Z_2 selectionState, DhColors settings) {
        this.mode = 1;
        this.groupState = groupState;
        this.selectionState = selectionState;
        this.settings = settings;
    }
}
