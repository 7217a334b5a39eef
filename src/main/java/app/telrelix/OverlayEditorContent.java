package app.telrelix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import F0.u0_2;


import androidx.compose.runtime.MutableState;
import Q.o0_2;



import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.ComponentStyle;
import app.ui.DhColors;

import app.ui2.ActionTask;
import app.ui2.BackgroundOffsetBlock;
import app.ui2.DragPointerHandler;
import app.ui2.OffsetCalculator;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;

import u.d0_2;
import u.g0_2;

public final class OverlayEditorContent implements Function3 {

    public final l0.f_2 sprite;

    public final float scale;

    public final MutableState xState;

    public final MutableState yState;

    public final DhColors colors;

    public final StateSetter onDismiss;

    public final Context context;

    public final String imagePath;

    public OverlayEditorContent(l0.f_2 sprite,
                                float scale,
                                MutableState xState,
                                MutableState yState,
                                DhColors colors,
                                StateSetter onDismiss,
                                Context context,
                                String imagePath) {
        this.sprite = sprite;
        this.scale = scale;
        this.xState = xState;
        this.yState = yState;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u.s_2 BoxWithConstraints = (u.s_2) obj;
        Composer p1 = (Composer) obj2;
        int p2 = (Integer) obj3;
        Intrinsics.e(BoxWithConstraints, "$this$BoxWithConstraints");
        if ((p2 & 6) == 0) {
            p2 |= p1.f(BoxWithConstraints) ? 4 : 2;
        }
        if (p1.V(p2 & 1, (p2 & 19) != 18)) {
            b1.c_2 density = (b1.c_2) p1.j(u0_2.h);
            float parentWidthPx = density.L(BoxWithConstraints.b());
            float parentHeightPx = density.L(BoxWithConstraints.a());
            float centerSizePx = density.b() * 26.0F;
            e0.h_2 contentAlignment = e0.c_2.h;
            e0.m_2 baseModifier = e0.m_2.a;
            if (this.sprite != null) {
                p1.e0(847557263);
                float thumbWidthPx = density.L(150) * scale;
                e0.p_2 scrimModifier = g0_2.c(1.0F);
                boolean changed$iv = ((p1.f(this.xState) | p1.c(parentWidthPx)) | p1.f(this.yState)) | p1.c(parentHeightPx);
                Object it$iv2 = p1.Q();
                if (changed$iv || it$iv2 == Q.l_2.a) {
                    BackgroundOffsetBlock tinted = new BackgroundOffsetBlock(parentWidthPx, parentHeightPx, this.xState, this.yState, 3);
                    p1.o0(tinted);
                    it$iv2 = tinted;
                }
                e0.p_2 tintedScrim = l0.z_2.l(scrimModifier, (Function1) it$iv2);
                C0.O_2 measurePolicy$iv = u.n_2.d(contentAlignment, false);
                int compositeKeyHash$iv = Long.hashCode(p1.T);
                o0_2 localMap$iv = p1.l();
                e0.p_2 modifier$iv = e0.a_2.c(p1, tintedScrim);
                E0.h_2.a.getClass();
                E0.B_2 constructor$iv = E0.g_2.b;
                p1.h0();
                if (p1.S) {
                    p1.k(constructor$iv);
                } else {
                    p1.r0();
                }
                Q.r.D(p1, E0.g_2.e, measurePolicy$iv);
                Q.r.D(p1, E0.g_2.d, localMap$iv);
                Q.r.u(p1, compositeKeyHash$iv, E0.g_2.f);
                Q.r.z(p1, E0.g_2.g);
                Q.r.D(p1, E0.g_2.c, modifier$iv);
                e0.p_2 thumbModifier = i0.h_2.b(i0.h_2.a(g0_2.j(baseModifier, density.n0(thumbWidthPx)), 0.35F), 6);
                o.A_2.c(this.sprite, null, thumbModifier, C0.g_2.b, p1, 24624);
                p1.q(true);
            } else {
                p1.e0(841421061);
            }
            p1.q(false);
            boolean changed$iv1 = p1.f(this.xState) | p1.c(parentWidthPx) | p1.c(centerSizePx) | p1.f(this.yState) | p1.c(parentHeightPx);
            Object it$iv1 = p1.Q();
            if (changed$iv1 || it$iv1 == Q.l_2.a) {
                OffsetCalculator offset = new OffsetCalculator(parentWidthPx, centerSizePx, parentHeightPx, this.xState, this.yState, 1);
                p1.o0(offset);
                it$iv1 = offset;
            }
            e0.p_2 leftHandleModifier = g0_2.j(u.b_2.j(baseModifier, (Function1) it$iv1), 26.0f);
            e0.p_2 styledLeftHandleModifier = i0.h_2.c(leftHandleModifier, A.e_2.a((float) 999));
            e0.p_2 coloredLeftHandleModifier = o.A_2.e(styledLeftHandleModifier, this.colors.accent, l0.z_2.b);
            A.d handleShape = A.e_2.a((float) 999);
            e0.p_2 borderedLeftHandleModifier = o.A_2.g(coloredLeftHandleModifier, 2, this.colors.surface, handleShape);
            boolean changed$iv2 = ((p1.c(parentWidthPx) | p1.c(parentHeightPx)) | p1.f(this.xState)) | p1.f(this.yState);
            Object it$iv3 = p1.Q();
            if (changed$iv2 || it$iv3 == Q.l_2.a) {
                DragPointerHandler gesture = new DragPointerHandler(parentWidthPx, parentHeightPx, this.xState, this.yState, 1);
                p1.o0(gesture);
                it$iv3 = gesture;
            }
            e0.p_2 pointerInputModifier = pointer.input.F_2.b(borderedLeftHandleModifier, Float.valueOf(parentWidthPx), Float.valueOf(parentHeightPx), (PointerInputEventHandler) it$iv3);
            C0.O_2 measurePolicy$iv3 = u.n_2.d(contentAlignment, false);
            int compositeKeyHash$iv3 = Long.hashCode(p1.T);
            o0_2 localMap$iv3 = p1.l();
            e0.p_2 modifier$iv3 = e0.a_2.c(p1, pointerInputModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor$iv = E0.g_2.b;
            p1.h0();
            if (p1.S) {
                p1.k(constructor$iv);
            } else {
                p1.r0();
            }
            E0.f_2 setMeasurePolicy$iv = E0.g_2.e;
            Q.r.D(p1, setMeasurePolicy$iv, measurePolicy$iv3);
            E0.f_2 setLocalMap$iv = E0.g_2.d;
            Q.r.D(p1, setLocalMap$iv, localMap$iv3);
            E0.f_2 setCompositeKeyHash$iv = E0.g_2.f;
            Q.r.u(p1, Integer.valueOf(compositeKeyHash$iv3), setCompositeKeyHash$iv);
            E0.e_2 setCompoFactory$iv$iv = E0.g_2.g;
            Q.r.z(p1, setCompoFactory$iv$iv);
            E0.f_2 setModifier$iv = E0.g_2.c;
            Q.r.D(p1, setModifier$iv, modifier$iv3);
            ComponentStyle.OUTLINED.IconGlyph(2131165329, 14.0f, this.colors.onAccent, null, p1, 24630, 8);
            p1.q(true);
            e0.p_2 actionRowModifier = o.A_2.e(i0.h_2.c(u.b_2.q(u.r.b.e(baseModifier, e0.c_2.k), 0.0f, 0.0f, 0.0f, 72, 7), A.e_2.a((float) 999)), this.colors.surface, l0.z_2.b);
            A.d rowShape = A.e_2.a((float) 999);
            e0.p_2 borderedActionRowModifier = u.b_2.n(o.A_2.g(actionRowModifier, 1, this.colors.outline, rowShape), 12, 8);
            d0_2 rowMeasurePolicy$iv = u.c0_2.a(u.h_2.d, e0.c_2.n, p1, 54);
            int compositeKeyHash$iv4 = Long.hashCode(p1.T);
            o0_2 localMap$iv4 = p1.l();
            e0.p_2 modifier$iv4 = e0.a_2.c(p1, borderedActionRowModifier);
            p1.h0();
            if (p1.S) {
                p1.k(constructor$iv);
            } else {
                p1.r0();
            }
            Q.r.D(p1, setMeasurePolicy$iv, rowMeasurePolicy$iv);
            Q.r.D(p1, setLocalMap$iv, localMap$iv4);
            l.a_2.r(compositeKeyHash$iv4, p1, setCompositeKeyHash$iv, p1, setCompoFactory$iv$iv);
            Q.r.D(p1, setModifier$iv, modifier$iv4);
            boolean changed$iv3 = p1.f(this.onDismiss);
            Object it$iv4 = p1.Q();
            if (changed$iv3 || it$iv4 == Q.l_2.a) {
                androidx.lifecycle.I_2 cancelAction = new androidx.lifecycle.I_2(this.onDismiss, 10);
                p1.o0(cancelAction);
                it$iv4 = cancelAction;
            }
            ComponentStyle.OUTLINED.Chip(2131165326, this.colors.secondary, "取消", (Function0) it$iv4, p1, 24966);
            u.b_2.c(p1, g0_2.n(baseModifier, (float) 16));
            boolean changed$iv4 = p1.f(this.xState) | p1.f(this.yState);
            Object it$iv5 = p1.Q();
            if (changed$iv4 || it$iv5 == Q.l_2.a) {
                StateUpdateAction restoreAction = new StateUpdateAction(this.xState, this.yState, 16);
                p1.o0(restoreAction);
                it$iv5 = restoreAction;
            }
            ComponentStyle.OUTLINED.Chip(2131165391, this.colors.secondary, "恢复", (Function0) it$iv5, p1, 24966);
            u.b_2.c(p1, g0_2.n(baseModifier, (float) 16));
            boolean changed$iv5 = ((((p1.h(this.context) | p1.f(this.imagePath)) | p1.f(this.xState)) | p1.f(this.yState)) | p1.f(this.onDismiss));
            Object it$iv6 = p1.Q();
            if (changed$iv5 || it$iv6 == Q.l_2.a) {
                ActionTask saveAction = new ActionTask(this.context, this.imagePath, this.onDismiss, this.xState, this.yState, 12);
                p1.o0(saveAction);
                it$iv6 = saveAction;
            }
            ComponentStyle.OUTLINED.Chip(2131165315, this.colors.accent, "保存", (Function0) it$iv6, p1, 24966);
            p1.q(true);
        } else {
            p1.Y();
        }
        return Unit.INSTANCE;
    }
}
