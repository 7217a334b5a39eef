package app.ui2;

import app.core.ClickableKt;
import app.doll.ImportSession;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;

import app.core.r5;

/**
 * 校准页内容（mode 0）与大小检查卡片内容（mode 1）。
 */
public final class CalibrationContent implements W3.f_2 {
    public final DhColors colors;
    public final Q.Z_2 widthState;
    public final Q.Z_2 heightState;
    public final Object targetHeightState;
    public final Object targetWidthState;
    public final Object activity;
    public final Object titleText;
    public final Object subtitleText;
    public final int mode;

    // PageContent
    public CalibrationContent(DhColors colors, Q.Z_2 widthState, Q.Z_2 heightState, Q.Z_2 targetHeightState, Q.Z_2 targetWidthState, MainActivity activity, String titleText, String subtitleText) {
        // Mode 0 is the calibration page: fields hold states, the activity and two strings exactly
        // as named.
        this.mode = 0;
        this.colors = colors;
        this.widthState = widthState;
        this.heightState = heightState;
        this.targetHeightState = targetHeightState;
        this.targetWidthState = targetWidthState;
        this.activity = activity;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // CardContent
    public CalibrationContent(W3.a_2 standbyAction, ImportSession importSession, W3.a_2 unifyCallback, Q.Z_2 expandedState, DhColors colors, Q.Z_2 outlineState, W3.a_2 alignFeetAction, W3.a_2 alignHeadAction) {
        // Mode 1 is the size-check card: fields are repurposed, so targetHeightState holds the
        // standby action, targetWidthState the ImportSession, activity the unify callback,
        // widthState the expanded flag, heightState the outline flag, and the two text fields the
        // feet and head align actions.
        this.mode = 1;
        this.targetHeightState = standbyAction;
        this.targetWidthState = importSession;
        this.activity = unifyCallback;
        this.widthState = expandedState;
        this.colors = colors;
        this.heightState = outlineState;
        this.titleText = alignFeetAction;
        this.subtitleText = alignHeadAction;
    }

    @Override
    public Object e(Object scope, Object $composer, Object $changed) {
        // Any mode other than 0 falls to the card branch, so a new mode value needs its own case.
        switch (this.mode) {
            case 0:
                u.v_2 $this$Page = (u.v_2) scope;
                Q.q_2 $this$PageLambda = (Q.q_2) $composer;
                int changed = (Integer) $changed;
                X3.j_2.e($this$Page, "$this$Page");
                // When the caller has not yet marked whether the scope changed, the scope is
                // compared here and the bits are filled in (4 changed, 2 unchanged) before the
                // skip test below.
                if ((changed & 6) == 0) {
                    changed |= $this$PageLambda.f($this$Page) ? 4 : 2;
                }
                // The body runs unless the changed bits show nothing changed; otherwise Y skips
                // the whole group, so every start in the body must be matched by its end.
                if ($this$PageLambda.V(changed & 1, (changed & 19) != 18)) {
                    ComponentStyle style = ComponentStyle.FILLED;
                    style.BodyText("拖动四条边，框内就是人偶可活动的范围。横屏与竖屏各存一套，转屏自动切换。", null, null, $this$PageLambda, 3078, 6);
                    e0.m_2 modifier = e0.m_2.a;
                    u.y_2 fillWidth = u.g0_2.a;
                    e0.p_2 panel = i0.h_2.c(u.v_2.a($this$Page, fillWidth), A.e_2.a(10));
                    DhColors pageColors = this.colors;
                    Q.Z_2 state = this.widthState;
                    Q.Z_2 heightState = this.heightState;
                    Q.Z_2 targetHeight = (Q.Z_2) this.targetHeightState;
                    Q.Z_2 targetWidth = (Q.Z_2) this.targetWidthState;
                    // The drag panel is soft-tinted, rounded with radius 10, and fills the scope
                    // width; the inner lambda receives the current and target states.
                    u.b_2.a(o.A_2.e(panel, pageColors.soft, l0.z_2.b), null, Y.j_2.d(55897155, new PageLambda(state, heightState, pageColors, targetHeight, targetWidth), $this$PageLambda), $this$PageLambda, 3072);
                    EditorScreens editorScreens = EditorScreens.INSTANCE;
                    // Fractions are shown as rounded percentages, current width and height then
                    // target width and height; a stored 0.125 shows as 13%.
                    style.BodyText("当前：" + String.valueOf(Z3.a_2.b(EditorScreens.currentFloat(state) * 100.0F)) + "% , "
                            + String.valueOf(Z3.a_2.b(EditorScreens.currentFloatAlt(heightState) * 100.0F)) + "%  →  "
                            + String.valueOf(Z3.a_2.b(((Number) targetWidth.getValue()).floatValue() * 100.0F)) + "% , "
                            + String.valueOf(Z3.a_2.b(((Number) targetHeight.getValue()).floatValue() * 100.0F)) + "%", null, null, $this$PageLambda, 3072, 6);
                    e0.p_2 rowPadding = u.b_2.q(fillWidth, 0.0F, 12, 0.0F, 0.0F, 13);
                    u.d0_2 rowPolicy = u.c0_2.a(u.h_2.d, e0.c_2.n, $this$PageLambda, 54);
                    // The steps from here to q(true) open a row node: the node is created on first
                    // composition or reused after, then policy, locals, key hash and modifier are
                    // written in that fixed order.
                    int keyHash = Long.hashCode($this$PageLambda.T);
                    Q.o0_2 localMap = $this$PageLambda.l();
                    e0.p_2 rowModifier = e0.a_2.c($this$PageLambda, rowPadding);
                    E0.h_2.a.getClass();
                    E0.B_2 composeKey = E0.g_2.b;
                    $this$PageLambda.h0();
                    if ($this$PageLambda.S) {
                        $this$PageLambda.k(composeKey);
                    } else {
                        $this$PageLambda.r0();
                    }
                    Q.r.D($this$PageLambda, E0.g_2.e, rowPolicy);
                    Q.r.D($this$PageLambda, E0.g_2.d, localMap);
                    Q.r.u($this$PageLambda, keyHash, E0.g_2.f);
                    Q.r.z($this$PageLambda, E0.g_2.g);
                    Q.r.D($this$PageLambda, E0.g_2.c, rowModifier);
                    MainActivity mainActivity = (MainActivity) this.activity;
                    boolean activityChanged = $this$PageLambda.h(mainActivity);
                    Object shizukuAction = $this$PageLambda.Q();
                    Q.e_2 empty = Q.l_2.a;
                    // The action is remembered and rebuilt only when the activity changes or
                    // nothing is stored yet, so the card does not get a new lambda on each
                    // recomposition.
                    if (activityChanged || shizukuAction == empty) {
                        shizukuAction = new ShizukuAction(mainActivity, 16);
                        $this$PageLambda.o0(shizukuAction);
                    }
                    editorScreens.drawCard(2131165326, pageColors.subtitle, (W3.a_2) shizukuAction, $this$PageLambda, 3078);
                    float spacing = 20;
                    u.b_2.c($this$PageLambda, u.g0_2.n(modifier, spacing));
                    // Non-short-circuit | makes every f call run, which the slot bookkeeping
                    // relies on; || would skip calls and misalign later reads.
                    boolean statesChanged = $this$PageLambda.f(state) | $this$PageLambda.f(heightState) | $this$PageLambda.f(targetWidth) | $this$PageLambda.f(targetHeight);
                    Object resetAction = $this$PageLambda.Q();
                    if (statesChanged || resetAction == empty) {
                        // Mode 0 of ResetAction sets current values to 0 and targets to 1.
                        resetAction = new ResetAction(state, heightState, targetWidth, targetHeight, 0);
                        $this$PageLambda.o0(resetAction);
                    }
                    editorScreens.drawCard(2131165391, pageColors.subtitle, (W3.a_2) resetAction, $this$PageLambda, 3078);
                    u.b_2.c($this$PageLambda, u.g0_2.n(modifier, spacing));
                    boolean taskActivityChanged = $this$PageLambda.h(mainActivity);
                    String title = (String) this.titleText;
                    String subtitle = (String) this.subtitleText;
                    // Every captured value is compared, so changing either string or any state
                    // rebuilds the task with fresh captures.
                    boolean taskChanged = taskActivityChanged | $this$PageLambda.f(title) | $this$PageLambda.f(subtitle) | $this$PageLambda.f(state) | $this$PageLambda.f(heightState) | $this$PageLambda.f(targetWidth) | $this$PageLambda.f(targetHeight);
                    Object actionTask = $this$PageLambda.Q();
                    if (taskChanged || actionTask == empty) {
                        actionTask = new DollActionTask3(mainActivity, title, subtitle, state, heightState, targetWidth, targetHeight, 3);
                        $this$PageLambda.o0(actionTask);
                    }
                    editorScreens.drawCard(2131165315, pageColors.accent, (W3.a_2) actionTask, $this$PageLambda, 3078);
                    // Closes the row opened above.
                    $this$PageLambda.q(true);
                } else {
                    $this$PageLambda.Y();
                }
                return K3.o_2.a;
            default:
                u.v_2 $this$Card = (u.v_2) scope;
                Q.q_2 $this$CardContent = (Q.q_2) $composer;
                int changed2 = (Integer) $changed;
                X3.j_2.e($this$Card, "$this$Card");
                // The card uses a 17/16 mask with no own change check, unlike the page branch.
                if ($this$CardContent.V(changed2 & 1, (changed2 & 17) != 16)) {
                    e0.m_2 cardModifier = e0.m_2.a;
                    u.y_2 cardFillWidth = u.g0_2.a;
                    Object toggleExpanded = $this$CardContent.Q();
                    Q.e_2 cardEmpty = Q.l_2.a;
                    Q.Z_2 expandedState = this.widthState;
                    // The toggle captures only expandedState and is cached once; it is never
                    // rebuilt if that state object is swapped.
                    if (toggleExpanded == cardEmpty) {
                        toggleExpanded = new StateToggleAction(expandedState, 10);
                        $this$CardContent.o0(toggleExpanded);
                    }
                    e0.p_2 header = ClickableKt.clickableWithPressIndication(cardFillWidth, (W3.a_2) toggleExpanded, $this$CardContent, 54);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    u.r arrangement = u.h_2.a;
                    u.d0_2 headerPolicy = u.c0_2.a(arrangement, verticalAlignment, $this$CardContent, 48);
                    int headerKeyHash = Long.hashCode($this$CardContent.T);
                    Q.o0_2 headerLocals = $this$CardContent.l();
                    e0.p_2 headerModifier = e0.a_2.c($this$CardContent, header);
                    E0.h_2.a.getClass();
                    E0.B_2 composeKey2 = E0.g_2.b;
                    $this$CardContent.h0();
                    if ($this$CardContent.S) {
                        $this$CardContent.k(composeKey2);
                    } else {
                        $this$CardContent.r0();
                    }
                    E0.f_2 policySetter = E0.g_2.e;
                    Q.r.D($this$CardContent, policySetter, headerPolicy);
                    E0.f_2 localsSetter = E0.g_2.d;
                    Q.r.D($this$CardContent, localsSetter, headerLocals);
                    Integer headerHash = headerKeyHash;
                    E0.f_2 hashSetter = E0.g_2.f;
                    Q.r.u($this$CardContent, headerHash, hashSetter);
                    E0.e_2 hashUpdater = E0.g_2.g;
                    Q.r.z($this$CardContent, hashUpdater);
                    E0.f_2 modifierSetter = E0.g_2.c;
                    Q.r.D($this$CardContent, modifierSetter, headerModifier);
                    ComponentStyle plain = ComponentStyle.PLAIN;
                    DhColors cardColors = this.colors;
                    plain.IconGlyph(2131165393, 16.0F, cardColors.accent, null, $this$CardContent, 24630, 8);
                    float gap = 8;
                    u.b_2.c($this$CardContent, u.g0_2.n(cardModifier, gap));
                    e0.p_2 titleWeight = u.e0_2.a(1.0F);
                    long fontSize = r5.d(4294967296L, 15.0F);
                    T0.e_2 font = (T0.e_2) $this$CardContent.j(NorrorenTheme.fontLocal);
                    T0.l_2 fontWeight = T0.l_2.h;
                    long titleColor = cardColors.title;
                    Q.a1_2 expanded = expandedState;
                    N.j0_2.a("大小检查", titleWeight, titleColor, fontSize, fontWeight, font, 0L, null, 0L, 0, false, 0, 0, null, $this$CardContent, 1597446, 0, 261928);
                    // The arrow glyph flips with the expanded flag.
                    plain.IconGlyph(!((Boolean) expanded.getValue()).booleanValue() ? 2131165317 : 2131165320, 16.0F, cardColors.subtitle, null, $this$CardContent, 24624, 8);
                    $this$CardContent.q(true);
                    // Each branch starts a group with its own key so the composer can tell the
                    // expanded and collapsed contents apart; the keys must stay distinct per
                    // branch.
                    if (((Boolean) expanded.getValue()).booleanValue()) {
                        $this$CardContent.e0(622003380);
                        u.b_2.c($this$CardContent, u.g0_2.f(cardModifier, gap));
                        W3.a_2 standbyAction = (W3.a_2) this.targetHeightState;
                        boolean standbyChanged = $this$CardContent.f(standbyAction);
                        Object standbyClick = $this$CardContent.Q();
                        if (standbyChanged || standbyClick == cardEmpty) {
                            standbyClick = new ClickWrapper(standbyAction, 7);
                            $this$CardContent.o0(standbyClick);
                        }
                        plain.Tile("全部统一到待机", null, 2131165361, false, (W3.a_2) standbyClick, $this$CardContent, 196998, 10);
                        float smallGap = 6;
                        u.b_2.c($this$CardContent, u.g0_2.f(cardModifier, smallGap));
                        Q.Z_2 outlineState = this.heightState;
                        String str = ((Boolean) outlineState.getValue()).booleanValue() ? "隐藏待机轮廓" : "显示待机轮廓";
                        Object toggleOutline = $this$CardContent.Q();
                        if (toggleOutline == cardEmpty) {
                            toggleOutline = new StateToggleAction(outlineState, 11);
                            $this$CardContent.o0(toggleOutline);
                        }
                        plain.Tile(str, null, 2131165396, false, (W3.a_2) toggleOutline, $this$CardContent, 221568, 10);
                        // The hint text shows only while the outline is visible; the empty else
                        // group keeps group structure consistent.
                        if (((Boolean) outlineState.getValue()).booleanValue()) {
                            $this$CardContent.e0(622346891);
                            ComponentStyle.FILLED.BodyText("待机轮廓会叠在预览上，方便对齐。", null, null, $this$CardContent, 3078, 6);
                            $this$CardContent.q(false);
                        } else {
                            $this$CardContent.e0(596271954);
                            $this$CardContent.q(false);
                        }
                        u.b_2.c($this$CardContent, u.g0_2.f(cardModifier, smallGap));
                        plain.ItemText("手动微调", null, 2131165383, $this$CardContent, 3462, 2);
                        ImportSession importSession = (ImportSession) this.targetWidthState;
                        // The label reads "当前 " plus sizePercent plus "%", for example "当前 120%".
                        String sizeLabel = B.l0_2.j(importSession.sizePercent, "当前 ", "%");
                        int sizePercent = importSession.sizePercent;
                        boolean sessionChanged = $this$CardContent.h(importSession);
                        Object sliderBinder = $this$CardContent.Q();
                        if (sessionChanged || sliderBinder == cardEmpty) {
                            sliderBinder = new SliderBinder(importSession, 0);
                            $this$CardContent.o0(sliderBinder);
                        }
                        // The size field takes 400 as its upper limit and the current sizePercent
                        // as its value; edits go through SliderBinder, rebuilt when the session
                        // changes.
                        plain.LabeledTextField("动作大小", sizeLabel, 400, sizePercent, 0, null, (W3.e_2) sliderBinder, $this$CardContent, 12583302, 48);
                        u.d0_2 buttonRowPolicy = u.c0_2.a(arrangement, e0.c_2.m, $this$CardContent, 0);
                        int buttonRowHash = Long.hashCode($this$CardContent.T);
                        Q.o0_2 buttonRowLocals = $this$CardContent.l();
                        e0.p_2 buttonRowModifier = e0.a_2.c($this$CardContent, cardFillWidth);
                        $this$CardContent.h0();
                        if ($this$CardContent.S) {
                            $this$CardContent.k(composeKey2);
                        } else {
                            $this$CardContent.r0();
                        }
                        Q.r.D($this$CardContent, policySetter, buttonRowPolicy);
                        Q.r.D($this$CardContent, localsSetter, buttonRowLocals);
                        // This helper writes the key hash in the same order as Q.r.u plus Q.r.z
                        // used in the header.
                        l.a_2.r(buttonRowHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        Q.r.D($this$CardContent, modifierSetter, buttonRowModifier);
                        // The feet and head tiles each sit in a weight-1 box, so they split the
                        // row width equally.
                        e0.p_2 feetWeight = u.e0_2.a(1.0F);
                        e0.h_2 boxAlignment = e0.c_2.d;
                        C0.O_2 feetBoxPolicy = u.n_2.d(boxAlignment, false);
                        int feetBoxHash = Long.hashCode($this$CardContent.T);
                        Q.o0_2 feetBoxLocals = $this$CardContent.l();
                        e0.p_2 feetBoxModifier = e0.a_2.c($this$CardContent, feetWeight);
                        $this$CardContent.h0();
                        if ($this$CardContent.S) {
                            $this$CardContent.k(composeKey2);
                        } else {
                            $this$CardContent.r0();
                        }
                        Q.r.D($this$CardContent, policySetter, feetBoxPolicy);
                        Q.r.D($this$CardContent, localsSetter, feetBoxLocals);
                        l.a_2.r(feetBoxHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        Q.r.D($this$CardContent, modifierSetter, feetBoxModifier);
                        W3.a_2 alignFeetAction = (W3.a_2) this.titleText;
                        boolean feetChanged = $this$CardContent.f(alignFeetAction);
                        Object feetClick = $this$CardContent.Q();
                        if (feetChanged || feetClick == cardEmpty) {
                            feetClick = new ClickWrapper(alignFeetAction, 8);
                            $this$CardContent.o0(feetClick);
                        }
                        plain.Tile("对齐脚底", null, 2131165340, false, (W3.a_2) feetClick, $this$CardContent, 196998, 10);
                        // Closes the feet box.
                        $this$CardContent.q(true);
                        u.b_2.c($this$CardContent, u.g0_2.n(cardModifier, gap));
                        e0.p_2 headWeight = u.e0_2.a(1.0F);
                        C0.O_2 headBoxPolicy = u.n_2.d(boxAlignment, false);
                        int headBoxHash = Long.hashCode($this$CardContent.T);
                        Q.o0_2 headBoxLocals = $this$CardContent.l();
                        e0.p_2 headBoxModifier = e0.a_2.c($this$CardContent, headWeight);
                        $this$CardContent.h0();
                        if ($this$CardContent.S) {
                            $this$CardContent.k(composeKey2);
                        } else {
                            $this$CardContent.r0();
                        }
                        Q.r.D($this$CardContent, policySetter, headBoxPolicy);
                        Q.r.D($this$CardContent, localsSetter, headBoxLocals);
                        l.a_2.r(headBoxHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        Q.r.D($this$CardContent, modifierSetter, headBoxModifier);
                        W3.a_2 alignHeadAction = (W3.a_2) this.subtitleText;
                        boolean headChanged = $this$CardContent.f(alignHeadAction);
                        Object headClick = $this$CardContent.Q();
                        if (headChanged || headClick == cardEmpty) {
                            headClick = new ClickWrapper(alignHeadAction, 9);
                            $this$CardContent.o0(headClick);
                        }
                        plain.Tile("对齐头顶", null, 2131165294, false, (W3.a_2) headClick, $this$CardContent, 196998, 10);
                        // The two closes end the head box and then the button row, in that nesting
                        // order.
                        $this$CardContent.q(true);
                        $this$CardContent.q(true);
                        u.b_2.c($this$CardContent, u.g0_2.f(cardModifier, smallGap));
                        W3.a_2 restoreAction = (W3.a_2) this.activity;
                        boolean restoreChanged = $this$CardContent.f(restoreAction);
                        Object restoreClick = $this$CardContent.Q();
                        if (restoreChanged || restoreClick == cardEmpty) {
                            restoreClick = new ClickWrapper(restoreAction, 10);
                            $this$CardContent.o0(restoreClick);
                        }
                        plain.Tile("恢复自动", null, 2131165391, false, (W3.a_2) restoreClick, $this$CardContent, 196998, 10);
                        // Closes the expanded-content group opened with key 622003380.
                        $this$CardContent.q(false);
                    } else {
                        $this$CardContent.e0(596271954);
                        $this$CardContent.q(false);
                    }
                } else {
                    $this$CardContent.Y();
                }
                return K3.o_2.a;
        }
    }
}
