package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.core.PressModifiers;
import app.doll.SettingsReader;
import app.norroren.PointerDragAdapter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.DispatchAction;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorScreens {
    public static final float defaultPadding = 28;

    public static final EditorScreens instance = new EditorScreens();

    /**
     * Reads a state holding a Number as a float; both helpers behave alike and throw if the state
     * holds a non-Number.
     */
    public static final float currentFloat(Q.Z_2 mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    public static final float currentFloatAlt(Q.Z_2 mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    // Returns a compose view that shows the screen for the given id.
    public static final F0.t0_2 showComposeScreen(MainActivity act, String id) {
        ComponentStyle.installLifecycleOwner(act);
        DialogRouter router = new DialogRouter(act, id, 9);
        return ComponentStyle.createComposeView(act, new Y.e_2(-543019718, true, router));
    }

    // Round clickable button in the card colour with a thin outline and a centred icon.
    public final void drawCard(int iconRes, long j, Function0 function0, Q.q_2 composer, int i) {
        composer.f0(-424123382);
        // Marks each parameter as changed (bits 32 and 256) or unchanged (16 and 128) so the body
        // can be skipped.
        int i2 = i | (composer.e(j) ? 32 : 16) | (composer.h(function0) ? 256 : 128);
        // 147 covers the bits of j, function0 and the force flag; equal to 146 means nothing
        // changed and the call may be skipped.
        if (!composer.V(i2 & 1, (i2 & 147) != 146)) {
            composer.Y();
        } else {
            DhColors dhColors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            e0.p_2 sizeModifier = u.g0_2.j(e0.m_2.a, 52);
            // A radius of 999 is large enough to round the 52-size box into a circle.
            float radius = 999;
            e0.p_2 backgroundModifier = o.A_2.e(i0.h_2.c(sizeModifier, A.e_2.a(radius)), dhColors.card, l0.z_2.b);
            A.d shape = A.e_2.a(radius);
            e0.p_2 clickModifier = PressModifiers.clickableWithPressIndication(o.A_2.g(backgroundModifier, 1, dhColors.line, shape), function0, composer, (i2 >> 3) & 112);
            // Emits the box layout node directly.
            C0.O_2 measurePolicy = u.n_2.d(e0.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 modifier = e0.a_2.c(composer, clickModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            // A new node is created on first composition; later passes reuse the existing one.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, measurePolicy);
            Q.r.D(composer, E0.g_2.d, localMap);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, modifier);
            // Icon is 24 in a 52 box, centred by the box alignment; the shifted flags pass the
            // tint's changed state on.
            ComponentStyle.OUTLINED.Icon(iconRes, 24.0F, j, null, composer, 0x6036 | (i2 << 3) & 0x380, 8);
            composer.q(true);
        }
        Q.t0_2 scopeUpdate = composer.u();
        if (scopeUpdate == null) {
            return;
        }
        // Registers a restart that redraws the card with the same arguments when its state is
        // invalidated.
        scopeUpdate.d = new ResourceStateAction(this, iconRes, j, function0, i, 1);
    }

    // Screen-range calibration for the current orientation. The four bounds are
    // loaded per id and orientation and kept as remembered states.
    public final void drawOrientationScreen(MainActivity activity, String str, Q.q_2 composer, int i) {
        composer.f0(-1047381524);
        int i2 = i | (composer.h(activity) ? 4 : 2) | (composer.f(str) ? 32 : 16);
        if (!composer.V(i2 & 1, (i2 & 19) != 18)) {
            composer.Y();
        } else {
            DhColors dhColors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            // Orientation value 2 is landscape in the Android configuration.
            boolean z2 = activity.getResources().getConfiguration().orientation == 2;
            boolean orientationChanged = composer.g(z2);
            Object rememberedMode = composer.Q();
            Q.e_2 companion = Q.l_2.a;
            // The mode string is recomputed when the orientation flips; it keys the bounds stored
            // per orientation.
            if (orientationChanged || rememberedMode == companion) {
                rememberedMode = z2 ? "land" : "port";
                composer.o0(rememberedMode);
            }
            String str2 = (String) rememberedMode;
            // True only when str is known to have changed per the caller's flags.
            boolean idChanged = (i2 & 112) == 32;
            boolean boundsChanged = idChanged | composer.f(str2);
            Object rememberedBounds = composer.Q();
            if (boundsChanged || rememberedBounds == companion) {
                // Bounds reload when the id or orientation changes; the array must hold at least
                // four values.
                rememberedBounds = SettingsReader.loadBounds(activity, str, str2);
                composer.o0(rememberedBounds);
            }
            float[] bounds = (float[]) rememberedBounds;
            boolean firstChanged = idChanged | composer.f(str2);
            Object firstBound = composer.Q();
            // Each bound state is recreated on the same keys, so a rotation discards unsaved edits
            // and shows the stored values.
            if (firstChanged || firstBound == companion) {
                firstBound = Q.r.w(bounds[0]);
                composer.o0(firstBound);
            }
            Q.Z_2 mutableState = (Q.Z_2) firstBound;
            boolean secondChanged = idChanged | composer.f(str2);
            Object secondBound = composer.Q();
            if (secondChanged || secondBound == companion) {
                secondBound = Q.r.w(bounds[1]);
                composer.o0(secondBound);
            }
            Q.Z_2 mutableState2 = (Q.Z_2) secondBound;
            boolean thirdChanged = idChanged | composer.f(str2);
            Object thirdBound = composer.Q();
            if (thirdChanged || thirdBound == companion) {
                thirdBound = Q.r.w(bounds[2]);
                composer.o0(thirdBound);
            }
            Q.Z_2 mutableState3 = (Q.Z_2) thirdBound;
            boolean fourthChanged = composer.f(str2) | idChanged;
            Object fourthBound = composer.Q();
            if (fourthChanged || fourthBound == companion) {
                fourthBound = Q.r.w(bounds[3]);
                composer.o0(fourthBound);
            }
            Q.Z_2 mutableState4 = (Q.Z_2) fourthBound;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            String str3 = z2 ? "横屏" : "竖屏";
            boolean activityChanged = composer.h(activity);
            Object onClick = composer.Q();
            if (activityChanged || onClick == companion) {
                onClick = new ActivityAction(activity, 15);
                composer.o0(onClick);
            }
            // The third and fourth bounds are passed in swapped order, fourth before third.
            CalibrationContent calibrationContent = new CalibrationContent(dhColors, mutableState, mutableState2, mutableState4, mutableState3, activity, str, str2);
            componentStyle.AlertPrompt("屏幕范围", str3, (Function0) onClick, false, null, 0, Y.j_2.d(-12753447, calibrationContent, composer), composer, 113249286, 112);
        }
        Q.t0_2 scopeUpdate = composer.u();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new DispatchAction(this, activity, str, i, 9);
    }

    // Round drag knob, offset by (f, f2) and outlined in the given color; drags
    // are passed to the callback.
    public final void drawDraggablePad(float f, float f2, long j, Function2 function2, Q.q_2 composer, int i) {
        composer.f0(1639855912);
        int i2 = i | (composer.c(f) ? 4 : 2) | (composer.c(f2) ? 32 : 16) | (composer.e(j) ? 256 : 128) | (composer.h(function2) ? 2048 : 1024);
        if (!composer.V(i2 & 1, (i2 & 9363) != 9362)) {
            composer.Y();
        } else {
            DhColors dhColors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            e0.m_2 baseModifier = e0.m_2.a;
            // The offset converter is rebuilt only when f or f2 changed.
            boolean offsetChanged = (i2 & 14) == 4 | (i2 & 112) == 32;
            Object offset = composer.Q();
            Q.e_2 companion = Q.l_2.a;
            if (offsetChanged || offset == companion) {
                offset = new OffsetConverter(f, f2);
                composer.o0(offset);
            }
            // Knob size is defaultPadding, 28.
            e0.p_2 sizeModifier = u.g0_2.j(u.b_2.j(baseModifier, (Function1) offset), defaultPadding);
            float radius = 999;
            e0.p_2 clipModifier = i0.h_2.c(sizeModifier, A.e_2.a(radius));
            long card = dhColors.card;
            l0.H_2 rectangle = l0.z_2.b;
            e0.p_2 borderModifier = o.A_2.g(o.A_2.e(clipModifier, card, rectangle), 2, j, A.e_2.a(radius));
            // The drag adapter is rebuilt only when the callback changed, so a stable callback
            // keeps the pointer input alive.
            boolean callbackChanged = (i2 & 7168) == 2048;
            Object handler = composer.Q();
            if (callbackChanged || handler == companion) {
                handler = new PointerDragAdapter(function2, 1);
                composer.o0(handler);
            }
            // Unit as key means pointer input is not restarted on recomposition; a new handler
            // still restarts it.
            e0.p_2 pointerModifier = pointer.input.F_2.a(borderModifier, Unit.INSTANCE, (PointerInputEventHandler) handler);
            // Emits the box layout node directly.
            C0.O_2 measurePolicy = u.n_2.d(e0.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 modifier = e0.a_2.c(composer, pointerModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, measurePolicy);
            Q.r.D(composer, E0.g_2.d, localMap);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, modifier);
            // Inner dot of size 8 filled with the outline colour.
            u.n_2.a(o.A_2.e(i0.h_2.c(u.g0_2.j(baseModifier, 8), A.e_2.a(radius)), j, rectangle), composer, 0);
            composer.q(true);
        }
        Q.t0_2 scopeUpdate = composer.u();
        if (scopeUpdate == null) {
            return;
        }
        // Registers a restart that redraws the knob with the same arguments.
        scopeUpdate.d = new ContentWrapper(this, f, f2, j, function2, i);
    }
}
