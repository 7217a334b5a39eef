package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.backdrop.ServerState;
import app.backdrop.StatusColors;
import app.crashlog.DiagnosticEvent;
import app.doll.Action;
import app.doll.SettingsReader;
import app.doll.SpriteSpec;
import app.cyvora.ProgressMessage;
import app.cyvora.ServiceActionHandler;
import app.cyvora.SettingsActions;
import app.cyvora.SettingsPages;
import app.cyvora.StateToggleAction;
import app.cyvora.ViewState;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.provider.ComposeHolder;
import app.provider.ProviderDialogs;
import app.provider.ProviderEntryAction;
import app.provider.ProviderMenuAction;
import app.provider.ProviderNameReset;
import app.sheet.ImportDialogs;
import app.tasks.ActivityHolder;
import app.tasks.ImportDialogContent;
import app.ui2.BackgroundOffsetBlock;
import app.ui2.ComposeSliderHandler;
import app.ui2.DollActionTask2;
import app.ui2.DragPointerHandler;
import app.ui2.OffsetCalculator;
import app.ui2.OverlayMetrics;
import app.cyvora.StateAction;
import app.ui2.StateSetterAction;
import app.ui2.StateUpdateAction;

import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Composable content blocks; {@link #variant} selects which block {@link #e} renders
 * with the four captured values.
 */
public final class ChatState implements W3.f_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ChatState(DhColors colors, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.fourth = colors;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Each case reads obj2 as the composer and obj3 as the changed-flags int, and returns
        // K3.o_2.a, except case 1, which returns a modifier. Every e0 call is matched by a
        // q(false), and every h0 by a q(true), on every path. Any new branch must keep that
        // pairing.
        switch (this.variant) {
            case 0: {
                W3.e_2 function2 = (W3.e_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                int iIntValue = (Integer) obj3;
                // The low bits describe the first parameter. If they are 0, its state is unknown,
                // so it is probed here: 4 means changed and 2 means unchanged.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.h(function2) ? 4 : 2;
                }
                // Mask 19 keeps the first parameter's two bits plus bit 16. The else branch runs
                // only when the result is exactly 18, meaning the parameter is known unchanged and
                // bit 16 is set.
                if (composer.V(iIntValue & 1, (iIntValue & 19) != 18)) {
                    e0.h_2 topStart = e0.c_2.d;
                    DhColors dhColors = (DhColors) this.fourth;
                    e0.m_2 fillModifiers = e0.m_2.a;
                    W3.e_2 function22 = (W3.e_2) this.first;
                    String str = (String) this.second;
                    String str2 = (String) this.third;
                    // With no trailing content, a single box layout is used. Otherwise a row holds
                    // a weighted box followed by the trailing content.
                    if (function22 == null) {
                        composer.e0(358520601);
                        C0.O_2 measureResultD = u.n_2.d(topStart, false);
                        int iHashCode = Long.hashCode(composer.T);
                        Q.o0_2 compositionScopeL = composer.l();
                        e0.p_2 content = e0.a_2.c(composer, fillModifiers);
                        E0.B_2 composeKey = E0.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(composeKey);
                        } else {
                            composer.r0();
                        }
                        Q.r.D(composer, E0.g_2.e, measureResultD);
                        Q.r.D(composer, E0.g_2.d, compositionScopeL);
                        Q.r.u(composer, Integer.valueOf(iHashCode), E0.g_2.f);
                        Q.r.z(composer, E0.g_2.g);
                        Q.r.D(composer, E0.g_2.c, content);
                        // The secondary hint is drawn only when str is empty and str2 is not. For
                        // example, str = "" and str2 = "x" shows "x"; str = "a" shows nothing.
                        if (str.length() != 0 || str2.length() <= 0) {
                            composer.e0(238684511);
                        } else {
                            composer.e0(243590292);
                            N.j0_2.a(str2, null, dhColors.textSecondary, o3.r5.d(4294967296L, 15.0f), null, (T0.e_2) composer.j(ComposeLocals.bodyFont), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        }
                        composer.q(false);
                        // Only the first parameter's flag bits (mask 14) are forwarded to the
                        // passed content.
                        function2.f(composer, iIntValue & 14);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.e0(359047973);
                        e0.g_2 verticalAlignment = e0.c_2.n;
                        u.d0_2 measurePolicyA = u.c0_2.a(u.h_2.a, verticalAlignment, composer, 48);
                        int iHashCode2 = Long.hashCode(composer.T);
                        Q.o0_2 compositionScopeL2 = composer.l();
                        e0.p_2 content2 = e0.a_2.c(composer, fillModifiers);
                        E0.B_2 composeKey2 = E0.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(composeKey2);
                        } else {
                            composer.r0();
                        }
                        E0.f_2 composeSetter = E0.g_2.e;
                        Q.r.D(composer, composeSetter, measurePolicyA);
                        E0.f_2 composeSetter2 = E0.g_2.d;
                        Q.r.D(composer, composeSetter2, compositionScopeL2);
                        E0.f_2 composeSetter3 = E0.g_2.f;
                        Q.r.u(composer, Integer.valueOf(iHashCode2), composeSetter3);
                        E0.e_2 composeSetter4 = E0.g_2.g;
                        Q.r.z(composer, composeSetter4);
                        E0.f_2 composeSetter5 = E0.g_2.c;
                        Q.r.D(composer, composeSetter5, content2);
                        // Both 1.0f and 0.0d are constants here, so this branch does not depend on
                        // input.
                        if (1.0f <= 0.0d) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true lets this box take all the row width left after
                        // the trailing content and its 8-unit gap.
                        u.N_2 weightModifier = new u.N_2(1.0f, true);
                        C0.O_2 measureResultD2 = u.n_2.d(topStart, false);
                        int iHashCode3 = Long.hashCode(composer.T);
                        Q.o0_2 compositionScopeL3 = composer.l();
                        e0.p_2 content3 = e0.a_2.c(composer, weightModifier);
                        composer.h0();
                        if (composer.S) {
                            composer.k(composeKey2);
                        } else {
                            composer.r0();
                        }
                        Q.r.D(composer, composeSetter, measureResultD2);
                        Q.r.D(composer, composeSetter2, compositionScopeL3);
                        // This call takes the place of the separate hash-key and g_2.g setter
                        // calls used in the other node blocks.
                        l.a_2.r(iHashCode3, composer, composeSetter3, composer, composeSetter4);
                        Q.r.D(composer, composeSetter5, content3);
                        if (str.length() != 0 || str2.length() <= 0) {
                            composer.e0(1591071276);
                        } else {
                            composer.e0(1596613797);
                            N.j0_2.a(str2, null, dhColors.textSecondary, o3.r5.d(4294967296L, 15.0f), null, (T0.e_2) composer.j(ComposeLocals.bodyFont), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        }
                        composer.q(false);
                        function2.f(composer, iIntValue & 14);
                        composer.q(true);
                        // The 8-unit spacer sits between the weighted box and function22. Removing
                        // it makes the two touch.
                        u.b_2.c(composer, u.g0_2.n(fillModifiers, 8));
                        function22.f(composer, 0);
                        composer.q(true);
                        composer.q(false);
                    }
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 1: {
                e0.p_2 modifier = (e0.p_2) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                ((Integer) obj3).intValue();
                composer2.e0(-84507373);
                // The cached K.m_2 is rebuilt whenever this local boolean flips, so it always
                // reflects the current value.
                boolean zBooleanValue = (Boolean) composer2.j(F0.u0_2.w);
                boolean zG = composer2.g(zBooleanValue);
                Object objQ = composer2.Q();
                Q.e_2 emptyMarker = Q.l_2.a;
                if (zG || objQ == emptyMarker) {
                    objQ = new K.m_2(zBooleanValue);
                    composer2.o0(objQ);
                }
                K.m_2 handleState = (K.m_2) objQ;
                l0.M_2 color = (l0.M_2) this.first;
                // A value of 16 in color.a is treated as "no color", and no drawing modifier is
                // attached in that case.
                boolean z = color.a != 16L;
                e0.p_2 modifierG;
                // A drawing modifier is produced only when all of these hold: the local flag is
                // true, textState.b() holds, P0.M_2.c(selection) holds and the color is set. Every
                // other path returns the plain modifier e0.m_2.a.
                if ((Boolean) ((F0.J0_2) composer2.j(F0.u0_2.t)).a.getValue()) {
                    B.u0_2 textState = (B.u0_2) this.second;
                    if (textState.b()) {
                        U0.x_2 textFieldValue = (U0.x_2) this.third;
                        long selection = textFieldValue.b;
                        if (P0.M_2.c(selection) && z) {
                            composer2.e0(-707487962);
                            P0.M_2 range = new P0.M_2(selection);
                            boolean handleChanged = composer2.h(handleState);
                            Object effect = composer2.Q();
                            if (handleChanged || effect == emptyMarker) {
                                effect = new B.J0_2(handleState, null);
                                composer2.o0(effect);
                            }
                            Q.r.g(textFieldValue.a, range, (W3.e_2) effect, composer2);
                            boolean handleChanged2 = composer2.h(handleState);
                            U0.q_2 offsetMapping = (U0.q_2) this.fourth;
                            // The draw block is keyed on all five inputs it captures. Dropping a
                            // key would leave it drawing with a stale value.
                            boolean changed = handleChanged2 | composer2.h(offsetMapping) | composer2.f(textFieldValue) | composer2.h(textState) | composer2.f(color);
                            Object block = composer2.Q();
                            if (changed || block == emptyMarker) {
                                B.I0_2 drawBlock = new B.I0_2(handleState, offsetMapping, textFieldValue, textState, color, 0);
                                composer2.o0(drawBlock);
                                block = drawBlock;
                            }
                            modifierG = i0.h_2.g(modifier, (W3.c_2) block);
                            composer2.q(false);
                        } else {
                            // All three fallback branches use the same group key so they share one
                            // slot layout.
                            composer2.e0(-705473241);
                            composer2.q(false);
                            modifierG = e0.m_2.a;
                        }
                    } else {
                        composer2.e0(-705473241);
                        composer2.q(false);
                        modifierG = e0.m_2.a;
                    }
                } else {
                    composer2.e0(-705473241);
                    composer2.q(false);
                    modifierG = e0.m_2.a;
                }
                // This closes the group opened at the start of case 1, on every path.
                composer2.q(false);
                return modifierG;
            }
            case 2: {
                u.s_2 boxWithConstraintsScope = (u.s_2) obj;
                Q.q_2 composer3 = (Q.q_2) obj2;
                int iIntValue2 = (Integer) obj3;
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer3.f(boxWithConstraintsScope) ? 4 : 2;
                }
                if (composer3.V(iIntValue2 & 1, (iIntValue2 & 19) != 18)) {
                    b1.c_2 density = (b1.c_2) composer3.j(F0.u0_2.h);
                    // fL and fL2 are constraint values converted through the current density. fL3
                    // is the handle size converted the same way.
                    float fL = density.L(boxWithConstraintsScope.b());
                    float fL2 = density.L(boxWithConstraintsScope.a());
                    float handleSize = OverlayMetrics.handleSize;
                    float fL3 = density.L(handleSize);
                    Q.e_2 composerCompanion = Q.l_2.a;
                    l0.f_2 imagePainter = (l0.f_2) this.first;
                    Q.Z_2 mutableState = (Q.Z_2) this.second;
                    Q.Z_2 mutableState2 = (Q.Z_2) this.third;
                    if (imagePainter != null) {
                        composer3.e0(-1755500738);
                        // The background image is drawn only when a painter is present, at alpha
                        // 0.35 and with an offset computed from both states and the converted
                        // sizes.
                        e0.p_2 modifierM = u.b_2.m(u.g0_2.c(1.0f), 48);
                        boolean zF = composer3.f(mutableState) | composer3.c(fL) | composer3.f(mutableState2) | composer3.c(fL2);
                        Object objQ2 = composer3.Q();
                        if (zF || objQ2 == composerCompanion) {
                            objQ2 = new BackgroundOffsetBlock(fL, fL2, mutableState, mutableState2, 1);
                            composer3.o0(objQ2);
                        }
                        o.A_2.c(imagePainter, null, i0.h_2.b(i0.h_2.a(l0.z_2.l(modifierM, (W3.c_2) objQ2), 0.35f), 6), C0.g_2.b, composer3, 24624);
                    } else {
                        composer3.e0(-1760239367);
                    }
                    composer3.q(false);
                    e0.m_2 fillModifiers2 = e0.m_2.a;
                    // The offset block also depends on fL3. A handle size change must rebuild it,
                    // which is why fL3 is among the keys here but not for the background.
                    boolean zF2 = composer3.f(mutableState) | composer3.c(fL) | composer3.c(fL3) | composer3.f(mutableState2) | composer3.c(fL2);
                    Object objQ3 = composer3.Q();
                    if (zF2 || objQ3 == composerCompanion) {
                        objQ3 = new OffsetCalculator(fL, fL3, fL2, mutableState, mutableState2, 0);
                        composer3.o0(objQ3);
                    }
                    e0.p_2 modifierN = u.g0_2.j(u.b_2.j(fillModifiers2, (W3.c_2) objQ3), handleSize);
                    // A radius of 999 is far larger than the handle, so the shape comes out fully
                    // rounded.
                    float cornerRadius = 999;
                    e0.p_2 modifierC = i0.h_2.c(modifierN, A.e_2.a(cornerRadius));
                    DhColors dhColors2 = (DhColors) this.fourth;
                    e0.p_2 modifierE = o.A_2.e(modifierC, dhColors2.surface, l0.z_2.b);
                    A.d dVarA2 = A.e_2.a(cornerRadius);
                    e0.p_2 modifierG2 = o.A_2.g(modifierE, 2, dhColors2.outline, dVarA2);
                    // The boxed sizes act as pointer-input keys. When the constraints change, the
                    // drag handler restarts with the new bounds.
                    Float f3 = fL;
                    Float f4 = fL2;
                    // The drag handler is keyed on the same four values it captures.
                    boolean zC = composer3.c(fL) | composer3.c(fL2) | composer3.f(mutableState) | composer3.f(mutableState2);
                    Object objQ4 = composer3.Q();
                    if (zC || objQ4 == composerCompanion) {
                        DragPointerHandler dragPointerHandler = new DragPointerHandler(fL, fL2, mutableState, mutableState2, 0);
                        composer3.o0(dragPointerHandler);
                        objQ4 = dragPointerHandler;
                    }
                    e0.p_2 modifierB2 = pointer.input.F_2.b(modifierG2, f3, f4, (PointerInputEventHandler) objQ4);
                    C0.O_2 measureResultD3 = u.n_2.d(e0.c_2.h, false);
                    int iHashCode4 = Long.hashCode(composer3.T);
                    Q.o0_2 compositionScopeL4 = composer3.l();
                    e0.p_2 content4 = e0.a_2.c(composer3, modifierB2);
                    E0.B_2 composeKey3 = E0.g_2.b;
                    composer3.h0();
                    if (composer3.S) {
                        composer3.k(composeKey3);
                    } else {
                        composer3.r0();
                    }
                    Q.r.D(composer3, E0.g_2.e, measureResultD3);
                    Q.r.D(composer3, E0.g_2.d, compositionScopeL4);
                    Q.r.u(composer3, Integer.valueOf(iHashCode4), E0.g_2.f);
                    Q.r.z(composer3, E0.g_2.g);
                    Q.r.D(composer3, E0.g_2.c, content4);
                    ComponentStyle.ThemeCard.Icon(2131165329, 14.0f, dhColors2.iconTint, null, composer3, 24630, 8);
                    composer3.q(true);
                } else {
                    composer3.Y();
                }
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 composer4 = (Q.q_2) obj2;
                int iIntValue3 = (Integer) obj3;
                // Cases without a leading parameter test mask 17 against 16, since only bit 0 and
                // bit 16 matter.
                if (composer4.V(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    ComponentStyle.ThemeText.BodyText("点任意一帧就把它设为封面。", null, null, composer4, 3078, 6);
                    e0.p_2 modifierQ2 = o.A_2.q(u.g0_2.a, o.A_2.p(composer4), false);
                    e0.g_2 verticalAlignment2 = e0.c_2.n;
                    u.d0_2 measurePolicyA2 = u.c0_2.a(u.h_2.a, verticalAlignment2, composer4, 48);
                    int iHashCode5 = Long.hashCode(composer4.T);
                    Q.o0_2 compositionScopeL5 = composer4.l();
                    e0.p_2 content5 = e0.a_2.c(composer4, modifierQ2);
                    E0.B_2 composeKey4 = E0.g_2.b;
                    composer4.h0();
                    if (composer4.S) {
                        composer4.k(composeKey4);
                    } else {
                        composer4.r0();
                    }
                    Q.r.D(composer4, E0.g_2.e, measurePolicyA2);
                    Q.r.D(composer4, E0.g_2.d, compositionScopeL5);
                    Q.r.u(composer4, Integer.valueOf(iHashCode5), E0.g_2.f);
                    Q.r.z(composer4, E0.g_2.g);
                    Q.r.D(composer4, E0.g_2.c, content5);
                    composer4.e0(1662422826);
                    // One thumbnail is drawn per frame in Action.frames, in list order. An empty
                    // list leaves the row empty after the intro text.
                    for (String next : (List<String>) ((Action) this.first).frames) {
                        StateAction stateAction = StateAction.editor;
                        MainActivity activity = (MainActivity) this.third;
                        boolean activityChanged = composer4.h(activity);
                        String str3 = (String) this.second;
                        // The click action is keyed per frame. It is rebuilt when the activity,
                        // the key string, the frame or the callback changes.
                        boolean z = activityChanged | composer4.f(str3) | composer4.f(next);
                        W3.a_2 onPicked = (W3.a_2) this.fourth;
                        boolean z1 = z | composer4.f(onPicked);
                        Object objQ5 = composer4.Q();
                        if (z1 || objQ5 == Q.l_2.a) {
                            OverlayUtils overlayUtils = new OverlayUtils(activity, str3, next, onPicked, 5);
                            composer4.o0(overlayUtils);
                            objQ5 = overlayUtils;
                        }
                        stateAction.FrameThumbnail(next, (W3.a_2) objQ5, composer4, 384);
                    }
                    composer4.q(false);
                    composer4.q(true);
                } else {
                    composer4.Y();
                }
                return K3.o_2.a;
            }
            case 4: {
                Q.q_2 composer5 = (Q.q_2) obj2;
                int iIntValue4 = (Integer) obj3;
                if (composer5.V(iIntValue4 & 1, (iIntValue4 & 17) != 16)) {
                    ComponentStyle componentStyle = ComponentStyle.ThemeText;
                    componentStyle.BodyText("这里调的是这只人偶本身的大小，与动作无关 —— 换动作不会忽大忽小。", null, null, composer5, 3078, 6);
                    ComponentStyle themeCard = ComponentStyle.ThemeCard;
                    Q.Z_2 mutableState7 = (Q.Z_2) this.first;
                    // sizeLabel wraps scalePercent in a prefix and suffix. The slider below runs
                    // with 400 as its upper value and 0 as its lower.
                    String sizeLabel = B.l0_2.j(((SpriteSpec) mutableState7.getValue()).scalePercent, "当前 ", "%（100% = 按素材里角色的实际占比算出的原生大小）");
                    int scalePercent = ((SpriteSpec) mutableState7.getValue()).scalePercent;
                    boolean zF = composer5.f(mutableState7);
                    Object objQ5 = composer5.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    if (zF || objQ5 == emptyMarker) {
                        objQ5 = new ComposeSliderHandler(mutableState7, 1);
                        composer5.o0(objQ5);
                    }
                    themeCard.SliderRow("人偶大小", sizeLabel, 400, scalePercent, 0, null, (W3.e_2) objQ5, composer5, 12583302, 48);
                    float f8 = ((SpriteSpec) mutableState7.getValue()).offsetX;
                    String strFormatOffset = StateAction.formatOffset(f8, true);
                    // The slider position is the offset times 100, rounded, plus 50. So -0.5 maps
                    // to 0, 0 maps to 50 and 0.5 maps to 100, matching the 100 upper value passed
                    // below. Offsets outside -0.5 to 0.5 give positions outside 0 to 100.
                    int iRound = Math.round(f8 * 100.0f) + 50;
                    boolean zF3 = composer5.f(mutableState7);
                    Object objQ6 = composer5.Q();
                    if (zF3 || objQ6 == emptyMarker) {
                        // Each slider gets its own handler kind (1 for size, 2 for horizontal, 3
                        // for vertical), all on the same state.
                        objQ6 = new ComposeSliderHandler(mutableState7, 2);
                        composer5.o0(objQ6);
                    }
                    themeCard.SliderRow("水平位置", strFormatOffset, 100, iRound, 0, null, (W3.e_2) objQ6, composer5, 12583302, 48);
                    float f9 = ((SpriteSpec) mutableState7.getValue()).offsetY;
                    String strFormatOffset2 = StateAction.formatOffset(f9, false);
                    // This uses the same mapping as the horizontal offset. For example, offsetY =
                    // 0.25 gives round(25) + 50 = 75.
                    int iRound2 = Math.round(f9 * 100.0f) + 50;
                    boolean zF4 = composer5.f(mutableState7);
                    Object objQ7 = composer5.Q();
                    if (zF4 || objQ7 == emptyMarker) {
                        objQ7 = new ComposeSliderHandler(mutableState7, 3);
                        composer5.o0(objQ7);
                    }
                    themeCard.SliderRow("垂直位置", strFormatOffset2, 100, iRound2, 0, null, (W3.e_2) objQ7, composer5, 12583302, 48);
                    e0.m_2 fillModifiers = e0.m_2.a;
                    u.b_2.c(composer5, u.g0_2.f(fillModifiers, 6));
                    componentStyle.BodyText("「恢复自动适配」= 大小回到 100%、位置回到居中。100% 是按素材里角色实际占画布的比例算出来的，不是把整张图拉满。", null, null, composer5, 3072, 6);
                    boolean zF5 = composer5.f(mutableState7);
                    MainActivity activity = (MainActivity) this.third;
                    boolean zH = zF5 | composer5.h(activity);
                    String str4 = (String) this.second;
                    boolean zF6 = zH | composer5.f(str4);
                    Object objQ8 = composer5.Q();
                    // The reset action is keyed on the state, the activity and the key string it
                    // captures.
                    if (zF6 || objQ8 == emptyMarker) {
                        DollActionTask2 dollActionTask2 = new DollActionTask2(activity, str4, mutableState7, 7);
                        composer5.o0(dollActionTask2);
                        objQ8 = dollActionTask2;
                    }
                    componentStyle.TextButton("恢复自动适配", null, (W3.a_2) objQ8, composer5, 3078);
                    u.b_2.c(composer5, u.g0_2.f(fillModifiers, 4));
                    N.j0_2.a("提示：调完若觉得桌面没变，先退出编辑页再看 —— 编辑期间桌面只显示预览。", null, ((DhColors) this.fourth).textSecondary, o3.r5.d(4294967296L, 12.0f), null, (T0.e_2) composer5.j(ComposeLocals.bodyFont), 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261994);
                } else {
                    composer5.Y();
                }
                return K3.o_2.a;
            }
            case 5: {
                Q.q_2 composer6 = (Q.q_2) obj2;
                int iIntValue5 = (Integer) obj3;
                if (composer6.V(iIntValue5 & 1, (iIntValue5 & 17) != 16)) {
                    u.y_2 content7 = u.g0_2.a;
                    // This is a column layout holding the two menu items.
                    u.u_2 measurePolicyA3 = u.t_2.a(u.h_2.c, e0.c_2.p, composer6, 0);
                    int iHashCode6 = Long.hashCode(composer6.T);
                    Q.o0_2 compositionScopeL6 = composer6.l();
                    e0.p_2 content8 = e0.a_2.c(composer6, content7);
                    E0.B_2 composeKey5 = E0.g_2.b;
                    composer6.h0();
                    if (composer6.S) {
                        composer6.k(composeKey5);
                    } else {
                        composer6.r0();
                    }
                    Q.r.D(composer6, E0.g_2.e, measurePolicyA3);
                    Q.r.D(composer6, E0.g_2.d, compositionScopeL6);
                    Q.r.u(composer6, Integer.valueOf(iHashCode6), E0.g_2.f);
                    Q.r.z(composer6, E0.g_2.g);
                    Q.r.D(composer6, E0.g_2.c, content8);
                    ProviderDialogs providerDialogs = ProviderDialogs.alertMenu;
                    ApiConfig apiConfig = (ApiConfig) this.first;
                    boolean configChanged = composer6.h(apiConfig);
                    Object objQ9 = composer6.Q();
                    Q.e_2 composerCompanion3 = Q.l_2.a;
                    Q.Z_2 menuState = (Q.Z_2) this.second;
                    // Only apiConfig is a key. The state objects captured from second, third and
                    // fourth are not checked, so replacing them keeps the old action.
                    if (configChanged || objQ9 == composerCompanion3) {
                        objQ9 = new ProviderNameReset(apiConfig, menuState, (Q.Z_2) this.third, 0);
                        composer6.o0(objQ9);
                    }
                    providerDialogs.MenuItem(2131165402, 3126, composer6, (W3.a_2) objQ9, "重命名");
                    boolean configChanged2 = composer6.h(apiConfig);
                    Object objQ10 = composer6.Q();
                    if (configChanged2 || objQ10 == composerCompanion3) {
                        // The rename action writes through third and the delete action through
                        // fourth, with both sharing menuState.
                        objQ10 = new ProviderNameReset(apiConfig, menuState, (Q.Z_2) this.fourth, 1);
                        composer6.o0(objQ10);
                    }
                    providerDialogs.MenuItem(2131165417, 3126, composer6, (W3.a_2) objQ10, "删除");
                    composer6.q(true);
                } else {
                    composer6.Y();
                }
                return K3.o_2.a;
            }
            case 6: {
                Q.q_2 composer7 = (Q.q_2) obj2;
                int iIntValue6 = (Integer) obj3;
                if (composer7.V(iIntValue6 & 1, (iIntValue6 & 17) != 16)) {
                    List list2 = (List) this.first;
                    boolean empty = list2.isEmpty();
                    ProviderDialogs providerCards = ProviderDialogs.defaultInstance;
                    Q.e_2 composerCompanion4 = Q.l_2.a;
                    Activity activity = (Activity) this.second;
                    // An empty model list shows the placeholder card instead of model cards. The
                    // add button below is always shown either way.
                    if (empty) {
                        composer7.e0(377574551);
                        ComponentStyle.ThemeCard.ContentCard(null, false, null, 0, ComposeHolder.contentTwo, composer7, 1769472, 31);
                        composer7.q(false);
                    } else {
                        composer7.e0(377987378);
                        for (ChatModel chatModel : (List<ChatModel>) list2) {
                            // Click and entry actions are keyed per model, so each card in the
                            // loop keeps its own cached action.
                            boolean z = composer7.h(activity) | composer7.h(chatModel);
                            Object objQ11 = composer7.Q();
                            if (z || objQ11 == composerCompanion4) {
                                objQ11 = new ActionTask(14, activity, chatModel);
                                composer7.o0(objQ11);
                            }
                            W3.a_2 onClick = (W3.a_2) objQ11;
                            boolean z1 = composer7.h(activity) | composer7.h(chatModel);
                            Object objQ12 = composer7.Q();
                            if (z1 || objQ12 == composerCompanion4) {
                                objQ12 = new ProviderEntryAction(activity, chatModel, (Q.Z_2) this.fourth, 0);
                                composer7.o0(objQ12);
                            }
                            providerCards.ModelCard(onClick, (W3.a_2) objQ12, Y.j_2.d(-1330527495, new B.y_2(chatModel, 6), composer7), composer7, 3456);
                        }
                        composer7.q(false);
                    }
                    // This 68-unit spacer comes before the add button, in both the empty and the
                    // filled case.
                    u.b_2.c(composer7, u.g0_2.j(e0.m_2.a, 68));
                    boolean activityChanged = composer7.h(activity);
                    ApiConfig apiConfig2 = (ApiConfig) this.third;
                    boolean z = activityChanged | composer7.h(apiConfig2);
                    Object objQ13 = composer7.Q();
                    if (z || objQ13 == composerCompanion4) {
                        objQ13 = new ProviderMenuAction(activity, apiConfig2, 1);
                        composer7.o0(objQ13);
                    }
                    providerCards.AddButton((W3.a_2) objQ13, composer7, 48);
                } else {
                    composer7.Y();
                }
                return K3.o_2.a;
            }
            case 7: {
                Q.q_2 composer8 = (Q.q_2) obj2;
                int iIntValue7 = (Integer) obj3;
                if (composer8.V(iIntValue7 & 1, (iIntValue7 & 17) != 16)) {
                    ComponentStyle themeText = ComponentStyle.ThemeText;
                    SettingsPages detailsPage = SettingsPages.detailsPage;
                    DiagnosticEvent diagnosticEvent = (DiagnosticEvent) this.first;
                    // Severity ordinals 0 to 3 each map to one label. Any other ordinal throws
                    // K0.e_2, so a fifth severity constant needs a label here first.
                    int ordinal = diagnosticEvent.severity.ordinal();
                    String str5;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new K0.e_2();
                                }
                                str5 = "崩溃";
                            } else {
                                str5 = "错误";
                            }
                        } else {
                            str5 = "警告";
                        }
                    } else {
                        str5 = "信息";
                    }
                    Q.B_2 colorsLocal = ComposeLocals.colors;
                    // The badge background is the accent color at about 0.118 alpha, which is 30
                    // out of 255.
                    themeText.Caption(str5, ((DhColors) composer8.j(colorsLocal)).accent, l0.t_2.b(((DhColors) composer8.j(colorsLocal)).accent, 0.11764706f), null, composer8, 24576);
                    e0.m_2 fillModifiers3 = e0.m_2.a;
                    float f10 = 10;
                    // A padding of 10 is applied through the mask-13 call to the message and to
                    // the section column below.
                    e0.p_2 messagePadding = u.b_2.q(fillModifiers3, 0.0f, f10, 0.0f, 0.0f, 13);
                    long textColor = ((DhColors) composer8.j(colorsLocal)).textPrimary;
                    long fontSize = o3.r5.c(17);
                    T0.e_2 titleFont = (T0.e_2) composer8.j(ComposeLocals.titleFont);
                    N.j0_2.a(diagnosticEvent.message, messagePadding, textColor, fontSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer8, 24624, 0, 261992);
                    ComponentStyle componentStyle2 = ComponentStyle.ThemeCard;
                    componentStyle2.LabeledField("错误编号", diagnosticEvent.errorCode(), null, null, 2131165321, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("事件 ID", diagnosticEvent.eventId, null, null, 2131165414, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("所属模块", diagnosticEvent.module, null, null, 2131165301, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("发生时间", SettingsPages.formatTimestamp(diagnosticEvent.timestamp), null, null, 2131165325, null, null, composer8, 12607494, 108);
                    String str6 = diagnosticEvent.thread;
                    // An empty thread, exception type, operation ID or app version shows a
                    // placeholder label instead of a blank field.
                    componentStyle2.LabeledField("线程", str6.length() == 0 ? "未采集" : str6, null, null, 2131165292, null, null, composer8, 12607494, 108);
                    String exceptionType = diagnosticEvent.exceptionType;
                    componentStyle2.LabeledField("异常类型", exceptionType.length() == 0 ? "未采集" : exceptionType, null, null, 2131165423, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("发生次数", diagnosticEvent.count + " 次", null, null, 2131165390, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("首次发生", SettingsPages.formatTimestamp(diagnosticEvent.firstTimestamp), null, null, 2131165325, null, null, composer8, 12607494, 108);
                    String operationId = diagnosticEvent.operationId;
                    componentStyle2.LabeledField("关联操作 ID", operationId.length() == 0 ? "未采集" : operationId, null, null, 2131165360, null, null, composer8, 12607494, 108);
                    String appVersion = diagnosticEvent.appVersion;
                    componentStyle2.LabeledField("应用版本", appVersion.length() == 0 ? "未采集" : appVersion, null, null, 2131165376, null, null, composer8, 12607494, 108);
                    e0.p_2 modifierQ3 = u.b_2.q(u.g0_2.a, 0.0f, f10, 0.0f, 0.0f, 13);
                    u.u_2 measurePolicyA4 = u.t_2.a(u.h_2.g(8), e0.c_2.p, composer8, 6);
                    int iHashCode7 = Long.hashCode(composer8.T);
                    Q.o0_2 compositionScopeL7 = composer8.l();
                    e0.p_2 content9 = e0.a_2.c(composer8, modifierQ3);
                    E0.B_2 composeKey6 = E0.g_2.b;
                    composer8.h0();
                    if (composer8.S) {
                        composer8.k(composeKey6);
                    } else {
                        composer8.r0();
                    }
                    Q.r.D(composer8, E0.g_2.e, measurePolicyA4);
                    Q.r.D(composer8, E0.g_2.d, compositionScopeL7);
                    Q.r.u(composer8, Integer.valueOf(iHashCode7), E0.g_2.f);
                    Q.r.z(composer8, E0.g_2.g);
                    Q.r.D(composer8, E0.g_2.c, content9);
                    String details = diagnosticEvent.describe();
                    Q.Z_2 detailsExpanded = (Q.Z_2) this.second;
                    boolean detailsOpen = (Boolean) detailsExpanded.getValue();
                    boolean detailsChanged = composer8.f(detailsExpanded);
                    Object toggleDetails = composer8.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    if (detailsChanged || toggleDetails == emptyMarker) {
                        // Each section owns its own expanded state and its own setter kind (25,
                        // 26, 27). Sharing a state would open all three together.
                        toggleDetails = new StateSetterAction(detailsExpanded, 25);
                        composer8.o0(toggleDetails);
                    }
                    detailsPage.expandableSection("详情", details, detailsOpen, true, (W3.a_2) toggleDetails, composer8, 199686);
                    Q.Z_2 stackExpanded = (Q.Z_2) this.third;
                    boolean stackOpen = (Boolean) stackExpanded.getValue();
                    // The stack and log sections are marked as having content only when their text
                    // is not blank. The details section always passes true.
                    boolean hasStack = !d4.i_2.v(diagnosticEvent.stackTrace);
                    boolean stackChanged = composer8.f(stackExpanded);
                    Object toggleStack = composer8.Q();
                    if (stackChanged || toggleStack == emptyMarker) {
                        toggleStack = new StateSetterAction(stackExpanded, 26);
                        composer8.o0(toggleStack);
                    }
                    detailsPage.expandableSection("堆栈", diagnosticEvent.stackTrace, stackOpen, hasStack, (W3.a_2) toggleStack, composer8, 196614);
                    Q.Z_2 logExpanded = (Q.Z_2) this.fourth;
                    boolean logOpen = (Boolean) logExpanded.getValue();
                    boolean hasLog = !d4.i_2.v(diagnosticEvent.legacyFile);
                    boolean logChanged = composer8.f(logExpanded);
                    Object toggleLog = composer8.Q();
                    if (logChanged || toggleLog == emptyMarker) {
                        toggleLog = new StateSetterAction(logExpanded, 27);
                        composer8.o0(toggleLog);
                    }
                    detailsPage.expandableSection("关联日志", diagnosticEvent.legacyFile, logOpen, hasLog, (W3.a_2) toggleLog, composer8, 196614);
                    composer8.q(true);
                } else {
                    composer8.Y();
                }
                return K3.o_2.a;
            }
            case 8: {
                Q.q_2 composer9 = (Q.q_2) obj2;
                int iIntValue8 = (Integer) obj3;
                if (composer9.V(iIntValue8 & 1, (iIntValue8 & 17) != 16)) {
                    ComponentStyle themeCard = ComponentStyle.ThemeCard;
                    Q.Z_2 mutableState10 = (Q.Z_2) this.third;
                    boolean zBooleanValue2 = (Boolean) mutableState10.getValue();
                    Activity activity = (Activity) this.first;
                    boolean activityChanged = composer9.h(activity);
                    W3.a_2 onToggled = (W3.a_2) this.second;
                    boolean z = activityChanged | composer9.f(onToggled);
                    Object objQ14 = composer9.Q();
                    Q.e_2 composerCompanion6 = Q.l_2.a;
                    if (z || objQ14 == composerCompanion6) {
                        // The toggle action is keyed on the activity and the callback.
                        // mutableState10 is captured but is not a key.
                        objQ14 = new B.p_2(activity, onToggled, mutableState10, 12);
                        composer9.o0(objQ14);
                    }
                    themeCard.SwitchRow("记录详细运行日志", zBooleanValue2, null, null, 2131165415, false, (W3.c_2) objQ14, composer9, 12607494, 44);
                    ComponentStyle.ThemeText.BodyText("关闭时停止可选普通日志的持久化；警告、错误和未捕获崩溃仍保留基础记录。", null, null, composer9, 3078, 6);
                    themeCard.LabeledField("严重错误基础记录", "始终开启", null, null, 2131165400, null, null, composer9, 12607542, 108);
                    themeCard.LabeledField("错误前后关键事件", "有界内存缓冲，随错误保存", null, null, 2131165292, null, null, composer9, 12607542, 108);
                    themeCard.LabeledField("自动轮转保留", "7 天；单文件 1 MB；总量 8 MB", null, null, 2131165325, null, null, composer9, 12607542, 108);
                    // This action is remembered with no keys, so it is built once for this slot
                    // and keeps the state from fourth that was present at first composition.
                    Object objQ15 = composer9.Q();
                    if (objQ15 == composerCompanion6) {
                        objQ15 = new StateSetterAction((Q.Z_2) this.fourth, 28);
                        composer9.o0(objQ15);
                    }
                    themeCard.Badge("清理 15 天前的诊断记录", null, 2131165417, "最近 15 天的日志与崩溃记录保持不变", null, false, (W3.a_2) objQ15, composer9, 113249670, 114);
                } else {
                    composer9.Y();
                }
                return K3.o_2.a;
            }
            case 9: {
                Q.q_2 composer10 = (Q.q_2) obj2;
                int iIntValue9 = (Integer) obj3;
                if (composer10.V(iIntValue9 & 1, (iIntValue9 & 17) != 16)) {
                    SettingsPages.dataPage.drawSectionHeader("服务状态", 2131165398, composer10, 54);
                    ProgressMessage progress = (ProgressMessage) this.first;
                    ViewState viewState = (ViewState) this.third;
                    int iL2 = 2131165316;
                    String statusText;
                    long statusColor;
                    // A non-null progress message takes priority over viewState for color, text
                    // and icon. A null viewState with no progress shows the checking state.
                    if (progress != null) {
                        int color = progress.color;
                        statusColor = l0.z_2.c(color);
                        // Busy wins over color when choosing the icon. A running color that is not
                        // busy keeps the default icon 2131165316.
                        if (progress.busy) {
                            iL2 = 2131165405;
                        } else if (color == StatusColors.error) {
                            iL2 = 2131165423;
                        } else if (color != StatusColors.running) {
                            iL2 = 2131165352;
                        }
                        statusText = progress.text;
                    } else if (viewState == null) {
                        statusColor = l0.z_2.c(StatusColors.checking);
                        statusText = "正在检查…";
                        iL2 = 2131165405;
                    } else {
                        ServerState serverState = viewState.status;
                        // These three switches each cover ordinals 0 to 8 and throw K0.e_2
                        // otherwise. A new ServerState constant must be added to all three.
                        switch (serverState.ordinal()) {
                            case 0:
                                statusText = "未安装";
                                break;
                            case 1:
                                statusText = "下载未完成";
                                break;
                            case 2:
                                statusText = "已下载，待解包";
                                break;
                            case 3:
                                statusText = "\u5df2\u5b89\u88c5\uff0c\u672a\u8fd0\u884c";
                                break;
                            case 4:
                                statusText = "启动中";
                                break;
                            case 5:
                                statusText = "运行中";
                                break;
                            case 6:
                                statusText = "\u505c\u6b62\u4e2d";
                                break;
                            case 7:
                                statusText = "\u5f02\u5e38";
                                break;
                            case 8:
                                statusText = "\u65e0\u6cd5\u68c0\u6d4b";
                                break;
                            default:
                                throw new K0.e_2();
                        }
                        int colorValue;
                        switch (serverState.ordinal()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            // Ordinal 8 shares the neutral color with the not-running states, but
                            // uses the same icon as ordinals 0 and 1.
                            case 8:
                                colorValue = StatusColors.neutral;
                                break;
                            case 4:
                            case 6:
                                colorValue = StatusColors.transitional;
                                break;
                            case 5:
                                colorValue = StatusColors.running;
                                break;
                            case 7:
                                colorValue = StatusColors.error;
                                break;
                            default:
                                throw new K0.e_2();
                        }
                        statusColor = l0.z_2.c(colorValue);
                        switch (serverState.ordinal()) {
                            case 0:
                            case 1:
                            case 8:
                                iL2 = 2131165321;
                                break;
                            case 2:
                                iL2 = 2131165378;
                                break;
                            case 3:
                                iL2 = 2131165426;
                                break;
                            case 4:
                            case 6:
                                iL2 = 2131165405;
                                break;
                            // Ordinal 5 keeps the default icon assigned when iL2 was declared.
                            case 5:
                                break;
                            case 7:
                                iL2 = 2131165423;
                                break;
                            default:
                                throw new K0.e_2();
                        }
                    }
                    e0.m_2 fillModifiers4 = e0.m_2.a;
                    u.y_2 content10 = u.g0_2.a;
                    float inset = 10;
                    e0.p_2 modifierC3 = i0.h_2.c(content10, A.e_2.a(inset));
                    ActivityHolder activityHolder = (ActivityHolder) this.fourth;
                    boolean holderChanged = composer10.h(activityHolder);
                    Object objQ16 = composer10.Q();
                    // The click handler depends only on activityHolder.
                    if (holderChanged || objQ16 == Q.l_2.a) {
                        objQ16 = new ServiceActionHandler(activityHolder, 0);
                        composer10.o0(objQ16);
                    }
                    e0.p_2 clickable = o3.y_2.a(modifierC3, (W3.a_2) objQ16, composer10, 0);
                    float gap = 4;
                    // The row is padded by gap (4) on one axis and by inset (10) on the other. The
                    // same 4 is used as the spacer between the icon and the text.
                    e0.p_2 modifierN2 = u.b_2.n(clickable, gap, inset);
                    e0.g_2 verticalAlignment = e0.c_2.n;
                    u.d0_2 measurePolicyA5 = u.c0_2.a(u.h_2.a, verticalAlignment, composer10, 48);
                    int iHashCode8 = Long.hashCode(composer10.T);
                    Q.o0_2 compositionScopeL8 = composer10.l();
                    e0.p_2 content11 = e0.a_2.c(composer10, modifierN2);
                    E0.B_2 composeKey7 = E0.g_2.b;
                    composer10.h0();
                    if (composer10.S) {
                        composer10.k(composeKey7);
                    } else {
                        composer10.r0();
                    }
                    Q.r.D(composer10, E0.g_2.e, measurePolicyA5);
                    Q.r.D(composer10, E0.g_2.d, compositionScopeL8);
                    Q.r.u(composer10, Integer.valueOf(iHashCode8), E0.g_2.f);
                    Q.r.z(composer10, E0.g_2.g);
                    Q.r.D(composer10, E0.g_2.c, content11);
                    ComponentStyle.ThemeCard.Icon(iL2, 16.0f, statusColor, null, composer10, 24624, 8);
                    u.b_2.c(composer10, u.g0_2.n(fillModifiers4, gap));
                    N.j0_2.a(statusText, null, statusColor, o3.r5.d(4294967296L, 15.0f), null, (T0.e_2) composer10.j(ComposeLocals.bodyFont), 0L, null, 0L, 0, false, 0, 0, null, composer10, 24576, 0, 261994);
                    composer10.q(true);
                    ComponentStyle componentStyle3 = ComponentStyle.ThemeText;
                    String str7 = (String) this.second;
                    // A pending action takes priority over the partial and unknown notices. Known
                    // keys are replaced by display words, and any other string is shown as given.
                    if (str7 != null) {
                        composer10.e0(-782485969);
                        if ("download".equals(str7)) {
                            str7 = "下载";
                        } else if ("install".equals(str7)) {
                            str7 = "解包";
                        } else if ("start".equals(str7)) {
                            str7 = "启动";
                        } else if ("stop".equals(str7)) {
                            str7 = "停止";
                        } else if ("delete".equals(str7)) {
                            str7 = "删除";
                        }
                        componentStyle3.BodyText(B.l0_2.m("正在", str7, "中，等它跑完再操作，重复点容易把文件写坏。"), null, null, composer10, 3072, 6);
                        composer10.q(false);
                    } else if (viewState == null || viewState.status != ServerState.UNKNOWN) {
                        if (viewState == null || viewState.status != ServerState.PARTIAL) {
                            composer10.e0(-793674644);
                        } else {
                            composer10.e0(-782143047);
                            componentStyle3.BodyText("上次下载没有完成，本地留了一份不完整的文件。建议先用下面的「删除」清干净，再重新下载。", null, null, composer10, 3072, 6);
                        }
                        composer10.q(false);
                    } else {
                        composer10.e0(-782334844);
                        componentStyle3.BodyText("Shizuku 没就绪，查不到服务状态。安装与启停都靠它的 shell 通道，请先确认 Shizuku 在运行且已给本应用授权。", null, null, composer10, 3072, 6);
                        composer10.q(false);
                    }
                } else {
                    composer10.Y();
                }
                return K3.o_2.a;
            }
            case 10: {
                Q.q_2 composer2 = (Q.q_2) obj2;
                int iIntValue10 = (Integer) obj3;
                if (composer2.V(iIntValue10 & 1, (iIntValue10 & 17) != 16)) {
                    ComponentStyle themeCard2 = ComponentStyle.ThemeCard;
                    DhColors dhColors = (DhColors) this.fourth;
                    long iconColor = dhColors.textPrimary;
                    Object objQ17 = composer2.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    // Both button actions are remembered with no keys, so they keep the states
                    // captured at first composition.
                    if (objQ17 == emptyMarker) {
                        objQ17 = new StateToggleAction((Q.Z_2) this.first, 6);
                        composer2.o0(objQ17);
                    }
                    themeCard2.IconButton(2131165339, 20.0f, iconColor, null, "分类", null, (W3.a_2) objQ17, composer2, 14180406, 40);
                    Object objQ18 = composer2.Q();
                    if (objQ18 == emptyMarker) {
                        objQ18 = new StateUpdateAction((Q.Z_2) this.second, (Q.Z_2) this.third, 13);
                        composer2.o0(objQ18);
                    }
                    themeCard2.IconButton(2131165322, 20.0f, dhColors.textPrimary, null, "新建", null, (W3.a_2) objQ18, composer2, 14180406, 40);
                } else {
                    composer2.Y();
                }
                return K3.o_2.a;
            }
            case 11: {
                Q.q_2 composer11 = (Q.q_2) obj2;
                int iIntValue10 = (Integer) obj3;
                if (composer11.V(iIntValue10 & 1, (iIntValue10 & 17) != 16)) {
                    ArrayList arrayListG = (ArrayList) this.first;
                    // An empty list shows only the hint text. The "follow current model" row
                    // appears only when at least one model is listed.
                    if (arrayListG.isEmpty()) {
                        composer11.e0(-324945915);
                        ComponentStyle.ThemeText.BodyText("还没有勾选「视觉（VISION）」的模型。去「提供商 → 某个模型 → 能力」里把「视觉」打开，它才会出现在这里。", null, null, composer11, 3072, 6);
                        composer11.q(false);
                    } else {
                        composer11.e0(-324771292);
                        ComponentStyle themeCard3 = ComponentStyle.ThemeCard;
                        Activity activity2 = (Activity) this.third;
                        boolean activityChanged = composer11.h(activity2);
                        Object objQ19 = composer11.Q();
                        Q.e_2 composerCompanion7 = Q.l_2.a;
                        Q.Z_2 selection = (Q.Z_2) this.fourth;
                        if (activityChanged || objQ19 == composerCompanion7) {
                            objQ19 = new SettingsActions(activity2, selection, 4);
                            composer11.o0(objQ19);
                        }
                        themeCard3.Badge("跟随当前聊天模型", null, 2131165304, "不单独指定，用到哪个模型就用哪个的看图能力", null, false, (W3.a_2) objQ19, composer11, 100666758, 114);
                        Iterator it2 = arrayListG.iterator();
                        while (it2.hasNext()) {
                            ChatModel chatModel2 = (ChatModel) it2.next();
                            // Providers are reloaded through NorrorenStore once per model. Each
                            // model's provider is the first one whose id equals the model's
                            // providerId, and null if none matches.
                            Iterator it3 = SettingsReader.loadProviders(activity2).iterator();
                            Object provider;
                            while (true) {
                                if (!it3.hasNext()) {
                                    provider = null;
                                    break;
                                }
                                provider = it3.next();
                                if (X3.j_2.a(((ApiConfig) provider).id, chatModel2.providerId)) {
                                    break;
                                }
                            }
                            ApiConfig apiConfig3 = (ApiConfig) provider;
                            String str8 = chatModel2.name;
                            // A model whose provider is gone still gets a row, labeled with the
                            // deleted-provider text instead of a name.
                            String providerName = apiConfig3 == null ? "供应商已删除" : apiConfig3.name;
                            String str9 = null;
                            // The check mark goes only to the model whose id equals the string in
                            // second. A null or unmatched id marks no row.
                            if (X3.j_2.a(chatModel2.id, (String) this.second)) {
                                str9 = "✓";
                            }
                            // The select action is keyed on the activity and the model. selection
                            // is captured but is not a key.
                            boolean z = composer11.h(activity2) | composer11.h(chatModel2);
                            Object objQ20 = composer11.Q();
                            if (z || objQ20 == composerCompanion7) {
                                objQ20 = new ProviderEntryAction(activity2, chatModel2, selection, 1);
                                composer11.o0(objQ20);
                            }
                            themeCard3.Badge(str8, null, 2131165335, providerName, str9, false, (W3.a_2) objQ20, composer11, 100663680, 98);
                        }
                        composer11.q(false);
                    }
                } else {
                    composer11.Y();
                }
                return K3.o_2.a;
            }
            case 12: {
                Q.q_2 composer12 = (Q.q_2) obj2;
                int iIntValue11 = (Integer) obj3;
                if (composer12.V(iIntValue11 & 1, (iIntValue11 & 17) != 16)) {
                    // Cases 12 to 15 hand all four fields to ImportDialogs. In 13 to 15 the String
                    // comes from second and the content from third, matching the constructor that
                    // takes third before second.
                    ImportDialogs.primary.BatchContent((Activity) this.first, (ArrayList) this.second, (ArrayList) this.third, (AtomicReference) this.fourth, composer12, 24576);
                } else {
                    composer12.Y();
                }
                return K3.o_2.a;
            }
            case 13: {
                Q.q_2 composer13 = (Q.q_2) obj2;
                int iIntValue12 = (Integer) obj3;
                if (composer13.V(iIntValue12 & 1, (iIntValue12 & 17) != 16)) {
                    ImportDialogs.primary.ItemContent((Activity) this.first, (ImportDialogContent) this.third, (String) this.second, (AtomicReference) this.fourth, composer13, 24576);
                } else {
                    composer13.Y();
                }
                return K3.o_2.a;
            }
            case 14: {
                Q.q_2 composer14 = (Q.q_2) obj2;
                int iIntValue13 = (Integer) obj3;
                if (composer14.V(iIntValue13 & 1, (iIntValue13 & 17) != 16)) {
                    ImportDialogs.secondary.ListContent((Activity) this.first, (List) this.third, (String) this.second, (AtomicReference) this.fourth, composer14, 24576);
                } else {
                    composer14.Y();
                }
                return K3.o_2.a;
            }
            case 15: {
                Q.q_2 composer15 = (Q.q_2) obj2;
                int iIntValue14 = (Integer) obj3;
                if (composer15.V(iIntValue14 & 1, (iIntValue14 & 17) != 16)) {
                    ImportDialogs.secondary.BytesContent((Activity) this.first, (byte[]) this.third, (String) this.second, (AtomicReference) this.fourth, composer15, 24576);
                } else {
                    composer15.Y();
                }
                return K3.o_2.a;
            }
            case 16: {
                p.c_2 scope = (p.c_2) obj;
                Q.q_2 composer16 = (Q.q_2) obj2;
                int iIntValue15 = (Integer) obj3;
                if ((iIntValue15 & 6) == 0) {
                    iIntValue15 |= composer16.f(scope) ? 4 : 2;
                }
                if (composer16.V(iIntValue15 & 1, (iIntValue15 & 19) != 18)) {
                    // The label comes from invoking first with the composer. A blank label reaches
                    // t.b_2.c before anything is drawn.
                    String str10 = (String) ((W3.e_2) this.first).f(composer16, 0);
                    if (d4.i_2.v(str10)) {
                        t.b_2.c("Label must not be blank");
                    }
                    ((p.d) this.second).getClass();
                    Y.e_2 composableLambda = p.b_2.a;
                    // Shifting the flags left by 9 and masking with 7168 moves the scope's
                    // three-bit state into the slot the callee expects for its fourth argument.
                    composableLambda.j(str10, Boolean.TRUE, scope, (W3.f_2) this.third, (W3.a_2) this.fourth, composer16, (iIntValue15 << 9) & 7168);
                } else {
                    composer16.Y();
                }
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer17 = (Q.q_2) obj2;
                int iIntValue16 = (Integer) obj3;
                if (composer17.V(iIntValue16 & 1, (iIntValue16 & 17) != 16)) {
                    e0.g_2 verticalAlignment4 = e0.c_2.n;
                    e0.m_2 fillModifiers = e0.m_2.a;
                    u.d0_2 measurePolicyA6 = u.c0_2.a(u.h_2.a, verticalAlignment4, composer17, 48);
                    int iHashCode9 = Long.hashCode(composer17.T);
                    Q.o0_2 compositionScopeL9 = composer17.l();
                    e0.p_2 content12 = e0.a_2.c(composer17, fillModifiers);
                    E0.B_2 composeKey8 = E0.g_2.b;
                    composer17.h0();
                    if (composer17.S) {
                        composer17.k(composeKey8);
                    } else {
                        composer17.r0();
                    }
                    E0.f_2 composeSetter16 = E0.g_2.e;
                    Q.r.D(composer17, composeSetter16, measurePolicyA6);
                    E0.f_2 composeSetter17 = E0.g_2.d;
                    Q.r.D(composer17, composeSetter17, compositionScopeL9);
                    E0.f_2 composeSetter18 = E0.g_2.f;
                    Q.r.u(composer17, Integer.valueOf(iHashCode9), composeSetter18);
                    E0.e_2 composeSetter19 = E0.g_2.g;
                    Q.r.z(composer17, composeSetter19);
                    E0.f_2 composeSetter20 = E0.g_2.c;
                    Q.r.D(composer17, composeSetter20, content12);
                    // The avatar circle is 56 units wide (28 × 2), with a radius of 999 so it is
                    // fully round.
                    e0.p_2 modifierC4 = i0.h_2.c(u.g0_2.j(fillModifiers, 28.0f * 2), A.e_2.a(999));
                    DhColors dhColors3 = (DhColors) this.fourth;
                    e0.p_2 modifierE2 = o.A_2.e(modifierC4, dhColors3.placeholder, l0.z_2.b);
                    C0.O_2 measureResultD4 = u.n_2.d(e0.c_2.h, false);
                    int iHashCode10 = Long.hashCode(composer17.T);
                    Q.o0_2 compositionScopeL10 = composer17.l();
                    e0.p_2 content13 = e0.a_2.c(composer17, modifierE2);
                    composer17.h0();
                    if (composer17.S) {
                        composer17.k(composeKey8);
                    } else {
                        composer17.r0();
                    }
                    Q.r.D(composer17, composeSetter16, measureResultD4);
                    Q.r.D(composer17, composeSetter17, compositionScopeL10);
                    l.a_2.r(iHashCode10, composer17, composeSetter18, composer17, composeSetter19);
                    Q.r.D(composer17, composeSetter20, content13);
                    Bitmap bitmap = (Bitmap) this.first;
                    // A null or recycled bitmap falls back to the icon. On Android, drawing a
                    // recycled bitmap throws.
                    if (bitmap == null || bitmap.isRecycled()) {
                        composer17.e0(1684266660);
                        ComponentStyle.ThemeCard.Icon(2131165323, 28.0f, dhColors3.textSecondary, null, composer17, 24630, 8);
                        composer17.q(false);
                    } else {
                        composer17.e0(1683950057);
                        o.A_2.c(new l0.f_2(bitmap), null, u.g0_2.c(1.0f), C0.g_2.a, composer17, 25008);
                        composer17.q(false);
                    }
                    composer17.q(true);
                    u.b_2.c(composer17, u.g0_2.n(fillModifiers, 14));
                    if (1.0f <= 0.0d) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    u.N_2 weightModifier2 = new u.N_2(1.0f, true);
                    u.u_2 measurePolicyA7 = u.t_2.a(u.h_2.c, e0.c_2.p, composer17, 0);
                    int iHashCode11 = Long.hashCode(composer17.T);
                    Q.o0_2 compositionScopeL11 = composer17.l();
                    e0.p_2 content14 = e0.a_2.c(composer17, weightModifier2);
                    composer17.h0();
                    if (composer17.S) {
                        composer17.k(composeKey8);
                    } else {
                        composer17.r0();
                    }
                    Q.r.D(composer17, composeSetter16, measurePolicyA7);
                    Q.r.D(composer17, composeSetter17, compositionScopeL11);
                    l.a_2.r(iHashCode11, composer17, composeSetter18, composer17, composeSetter19);
                    Q.r.D(composer17, composeSetter20, content14);
                    long titleSize = o3.r5.c(20);
                    T0.e_2 titleFont = (T0.e_2) composer17.j(ComposeLocals.titleFont);
                    T0.l_2 titleWeight = T0.l_2.h;
                    // The title is capped at 1 line and the subtitle at 3. Both use the same
                    // overflow value, 2.
                    N.j0_2.a((String) this.second, null, dhColors3.textPrimary, titleSize, titleWeight, titleFont, 0L, null, 0L, 2, false, 1, 0, null, composer17, 1597440, 24960, 241450);
                    u.b_2.c(composer17, u.g0_2.f(fillModifiers, 5));
                    long subtitleSize = o3.r5.d(4294967296L, 12.0f);
                    T0.e_2 bodyFont = (T0.e_2) composer17.j(ComposeLocals.bodyFont);
                    N.j0_2.a((String) this.third, null, dhColors3.textSecondary, subtitleSize, null, bodyFont, 0L, null, 0L, 2, false, 3, 0, null, composer17, 24576, 24960, 241514);
                    composer17.q(true);
                    composer17.q(true);
                } else {
                    composer17.Y();
                }
                return K3.o_2.a;
            }
        }
    }

    /**
     * This builds the service-status block (variant 9). pendingAction goes to second and viewState
     * to third.
     */
    public ChatState(ProgressMessage progress, ViewState viewState, ActivityHolder activityHolder, String pendingAction) {
        this.variant = 9;
        this.first = progress;
        this.third = viewState;
        this.fourth = activityHolder;
        this.second = pendingAction;
    }

    /**
     * This builds variant 16. label must yield a non-blank string when invoked.
     */
    public ChatState(W3.e_2 label, p.d owner, W3.f_2 content, W3.a_2 onClick) {
        this.variant = 16;
        this.first = label;
        this.second = owner;
        this.third = content;
        this.fourth = onClick;
    }

    public ChatState(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This takes third before second, so the String argument lands in second. Cases 13 to 15 read
     * the String from second.
     */
    public ChatState(Object first, Object third, String second, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
}
