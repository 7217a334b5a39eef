package app.ui2;

import com.norroren.app.MainActivity;

import app.core.ClickModifiers;
import app.core.ColorAlpha;
import app.memory.ApiConfig;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.util.Counter;

/**
 * Composable callback: mode 0 shows the time settings dialog body; mode 1 draws one API config row
 * with an initial badge, name, status and model count, and a trailing icon button.
 */
public final class ModelCardComposable implements W3.f_2 {
    public final int mode;
    /**
     * The shared fields are Object because each mode stores different types in them. Mode 1 keeps
     * the ApiConfig in target, the click handler in content, and the DhColors in modelSettings.
     */
    public final Object target;
    public final Object content;
    public final int count;
    public final Object modelSettings;
    public final W3.a_2 onClick;

    /**
     * This constructor selects mode 0, so target must be a MainActivity and onClick a StateSetter
     * for the casts in e.
     */
    public ModelCardComposable(MainActivity target, String content, int count, X3.t_2 modelSettings, StateSetter onClick) {
        this.mode = 0;
        this.target = target;
        this.content = content;
        this.count = count;
        this.modelSettings = modelSettings;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                u.v_2 cardScope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int intValue = (Integer) changedArg;
                X3.j_2.e(cardScope, "$this$show");
                if (composer.V(intValue & 1, (intValue & 0x11) != 16)) {
                    ActionEditorDialog dialog = ActionEditorDialog.INSTANCE;
                    // The task wraps the settings and setter with code 5.
                    ActionTask actionTask = new ActionTask(5, (X3.t_2) this.modelSettings, (StateSetter) this.onClick);
                    String content = (String) this.content;
                    int count = this.count;
                    dialog.showTimeSettings((MainActivity) this.target, content, count, actionTask, composer, 24576);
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
                    e0.m_2 fillModifiers = e0.m_2.a;
                    u.y_2 alignment2 = u.g0_2.a;
                    ApiConfig apiConfig = (ApiConfig) this.target;
                    // Disabled configs are drawn faded
                    e0.p_2 clickableWithPressIndication = ClickModifiers.clickableWithPressIndication(i0.h_2.a(alignment2, apiConfig.enabled ? 1.0f : 0.55f), (W3.a_2) this.content, composer, 0);
                    e0.g_2 alignmentHolder = e0.c_2.n;
                    u.r arrangement = u.h_2.a;
                    u.d0_2 rowMeasurePolicy = u.c0_2.a(arrangement, alignmentHolder, composer, 54);
                    int hash = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope = composer.l();
                    e0.p_2 c = e0.a_2.c(composer, clickableWithPressIndication);
                    E0.h_2.a.getClass();
                    E0.B_2 composeKey = E0.g_2.b;
                    // Every node opened below follows the same pattern: create or reuse it, set
                    // its policy, scope, key hash and modifier, then close it with
                    // composer.q(true). The number of closes must match the number of opens.
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    E0.f_2 setMeasurePolicy = E0.g_2.e;
                    Q.r.D(composer, setMeasurePolicy, rowMeasurePolicy);
                    E0.f_2 setLocalScope = E0.g_2.d;
                    Q.r.D(composer, setLocalScope, currentCompositionLocalScope);
                    Integer hashValue = hash;
                    E0.f_2 setKeyHash = E0.g_2.f;
                    Q.r.u(composer, hashValue, setKeyHash);
                    E0.e_2 initNode = E0.g_2.g;
                    Q.r.z(composer, initNode);
                    E0.f_2 setModifier = E0.g_2.c;
                    Q.r.D(composer, setModifier, c);

                    // Round badge with the first letter of the name
                    e0.p_2 circle = i0.h_2.c(u.g0_2.j(fillModifiers, 38), A.e_2.a(999));
                    DhColors dhColors = (DhColors) this.modelSettings;
                    e0.p_2 background = o.A_2.e(circle, dhColors.accent, l0.z_2.b);
                    e0.h_2 centerAlignment = e0.c_2.h;
                    C0.O_2 measurePolicy = u.n_2.d(centerAlignment, false);
                    int hash2 = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope2 = composer.l();
                    e0.p_2 c2 = e0.a_2.c(composer, background);
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, setMeasurePolicy, measurePolicy);
                    Q.r.D(composer, setLocalScope, currentCompositionLocalScope2);
                    Counter.applyCompositeKeyHash(hash2, composer, setKeyHash, composer, initNode);
                    Q.r.D(composer, setModifier, c2);
                    String initial;
                    // An empty name shows "?" because substring(0, 1) would throw on an empty
                    // string.
                    if (apiConfig.name.length() == 0) {
                        initial = "?";
                    } else {
                        initial = apiConfig.name.substring(0, 1);
                        X3.j_2.d(initial, "substring(...)");
                    }
                    long initialSize = ColorAlpha.pack(4294967296L, 15.0f);
                    Q.B_2 displayFontLocal = NorrorenTheme.displayFontLocal;
                    T0.e_2 initialFont = (T0.e_2) composer.j(displayFontLocal);
                    T0.l_2 fontWeight = T0.l_2.h;
                    N.j0_2.a(initial, null, dhColors.onAccent, initialSize, fontWeight, initialFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                    composer.q(true);
                    u.b_2.c(composer, u.g0_2.n(fillModifiers, 12));

                    // Name and status column
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    u.N_2 weightModifier = new u.N_2(1.0f, true);
                    u.u_2 columnMeasurePolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
                    int hash3 = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope3 = composer.l();
                    e0.p_2 c3 = e0.a_2.c(composer, weightModifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, setMeasurePolicy, columnMeasurePolicy);
                    Q.r.D(composer, setLocalScope, currentCompositionLocalScope3);
                    Counter.applyCompositeKeyHash(hash3, composer, setKeyHash, composer, initNode);
                    Q.r.D(composer, setModifier, c3);
                    String name = apiConfig.name;
                    long nameSize = ColorAlpha.pack(4294967296L, 15.0f);
                    T0.e_2 nameFont = (T0.e_2) composer.j(displayFontLocal);
                    // The name is limited to one line.
                    N.j0_2.a(name, null, dhColors.title, nameSize, fontWeight, nameFont, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241450);
                    float gap = 6;
                    e0.p_2 topPadding = u.b_2.q(fillModifiers, 0.0f, gap, 0.0f, 0.0f, 13);
                    u.d0_2 chipRowMeasurePolicy = u.c0_2.a(arrangement, alignmentHolder, composer, 54);
                    int hash4 = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope4 = composer.l();
                    e0.p_2 c4 = e0.a_2.c(composer, topPadding);
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, setMeasurePolicy, chipRowMeasurePolicy);
                    Q.r.D(composer, setLocalScope, currentCompositionLocalScope4);
                    Counter.applyCompositeKeyHash(hash4, composer, setKeyHash, composer, initNode);
                    Q.r.D(composer, setModifier, c4);
                    ComponentStyle FILLED = ComponentStyle.FILLED;
                    boolean enabled = apiConfig.enabled;
                    String statusText = enabled ? "启用" : "禁用";
                    long inactiveColor = dhColors.inactiveColor;
                    long activeColor = dhColors.activeColor;
                    long statusColor = enabled ? activeColor : inactiveColor;
                    // The badge background is the status color at about 12% alpha, so it stays
                    // tied to the text color.
                    FILLED.Badge(statusText, statusColor, enabled ? l0.t_2.b(activeColor, 0.11764706f) : l0.t_2.b(inactiveColor, 0.11764706f), null, composer, 24576);
                    u.b_2.c(composer, u.g0_2.n(fillModifiers, gap));
                    // The count comes from the constructor and is shown as given, so a value of 0
                    // reads "0 个模型".
                    String countText = count + " 个模型";
                    long chipBackground = dhColors.chipBackground;
                    FILLED.Badge(countText, dhColors.chipText, chipBackground, null, composer, 24576);
                    // The two closes end the chip row and the name column; the two after the icon
                    // end the icon box and the outer row.
                    composer.q(true);
                    composer.q(true);

                    // Trailing icon button
                    e0.p_2 iconClickable = ClickModifiers.clickableWithPressIndication(u.g0_2.j(fillModifiers, 36), onClick, composer, 6);
                    C0.O_2 iconMeasurePolicy = u.n_2.d(centerAlignment, false);
                    int hash5 = Long.hashCode(composer.T);
                    Q.o0_2 currentCompositionLocalScope5 = composer.l();
                    e0.p_2 c5 = e0.a_2.c(composer, iconClickable);
                    composer.h0();
                    if (composer.S) {
                        composer.k(composeKey);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, setMeasurePolicy, iconMeasurePolicy);
                    Q.r.D(composer, setLocalScope, currentCompositionLocalScope5);
                    Counter.applyCompositeKeyHash(hash5, composer, setKeyHash, composer, initNode);
                    Q.r.D(composer, setModifier, c5);
                    ComponentStyle.OUTLINED.IconGlyph(2131165370, 20.0f, dhColors.subtitle, null, composer, 24630, 8);
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
        }
    }

    /**
     * This constructor selects mode 1, the config row.
     */
    public ModelCardComposable(ApiConfig target, W3.a_2 content, DhColors modelSettings, W3.a_2 onClick, int count) {
        this.mode = 1;
        this.target = target;
        this.content = content;
        this.modelSettings = modelSettings;
        this.onClick = onClick;
        this.count = count;
    }
}
