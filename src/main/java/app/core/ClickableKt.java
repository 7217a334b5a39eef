package app.core;

import app.ui.AnimationSpecs;
import app.ui.ClickWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClickableKt {

    public static final e0.p_2 clickableWithPressIndication(e0.p_2 modifier, Function0 onClick, Q.q_2 composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The callback counts as changed when the caller marks it changed in bits 4 and 5 of i, or
        // when the composer reports a new value.
        boolean changed = (((i & 0x70) ^ 0x30) > 32 && composer.f(onClick)) || (i & 0x30) == 32;
        Object obj = composer.Q();
        Q.e_2 empty = Q.l_2.a;
        // The wrapper is rebuilt only when onClick changed or nothing was remembered yet.
        if (changed || obj == empty) {
            obj = new ClickWrapper(onClick, 1);
            composer.o0(obj);
        }
        Function0 function0 = (Function0) obj;
        Object remembered = composer.Q();
        // The interaction source is created once per call site and kept across recompositions.
        if (remembered == empty) {
            remembered = new s.g_2();
            composer.o0(remembered);
        }

        s.g_2 interactionSource = (s.g_2) remembered;

        Q.a1_2 pressedState = ComposeStateUtils.rememberAsyncState(interactionSource, composer);
        // While pressed the element scales to 0.96 with quickFade, and on release it returns to
        // 1.0 with snappySpring.
        return o.A_2.i(i0.h_2.j(modifier,
                ((Number) m.g_2.a(((Boolean) pressedState.getValue()).booleanValue() ? 0.96f : 1.0f,
                                ((Boolean) pressedState.getValue()).booleanValue() ?
                                        AnimationSpecs.quickFade : AnimationSpecs.snappySpring
                                , "press", composer, 3072, 20)
                        .getValue()).floatValue()), interactionSource, null, function0);
    }

    /**
     * Same press scaling as above, but the click lambdas are passed through as they are and not
     * remembered.
     */
    public static final e0.p_2 combinedClickableWithPress(e0.p_2 modifier,
                                                          Function0 onClick,
                                                          Function0 onLongClick,
                                                          Q.q_2 composer) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Object remembered = composer.Q();
        if (remembered == Q.l_2.a) {
            remembered = new s.g_2();
            composer.o0(remembered);
        }
        s.g_2 interactionSource = (s.g_2) remembered;
        Q.a1_2 pressedState = ComposeStateUtils.rememberAsyncState(interactionSource, composer);
        return o.A_2.k(i0.h_2.j(modifier,
                ((Number) m.g_2.a(((Boolean) pressedState.getValue()).booleanValue() ? 0.96f : 1.0f,
                                ((Boolean) pressedState.getValue()).booleanValue() ?
                                        AnimationSpecs.quickFade : AnimationSpecs.snappySpring
                                , "press", composer, 3072, 20)
                        .getValue()).floatValue()), interactionSource, onLongClick, onClick, 444);
    }
}
