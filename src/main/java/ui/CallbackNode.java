package ui;

import B.Z_2;

import E0.D0_2;
import E0.g0_2;
import E0.k_2;
import E0.w0_2;

import j0.g_2;
import j0.w_2;
import j0.y_2;

import pointer.input.F_2;
import pointer.input.L_2;
import pointer.input.l_2;
import pointer.input.m_2;

import W3.a_2;

public final class CallbackNode extends k_2 implements w0_2, g_2, w_2 {
    public boolean focused;
    public a_2 callback;
    public final L_2 delegate;

    public CallbackNode(a_2 function0) {
        this.callback = function0;
        Z_2 callback = new Z_2(this, 3);
        l_2 that = F_2.a;
        L_2 delegate = new L_2(null, null, null, callback);
        this.delegate = delegate;
        I0(delegate);
    }

    @Override
    public void T() {
        this.delegate.T();
    }

    @Override
    public void v0(y_2 focusState) {
        this.focused = focusState.b();
    }

    @Override
    public void p(l_2 pointerEvent, m_2 pointerEventPass, long j) {
        this.delegate.p(pointerEvent, pointerEventPass, j);
    }

    @Override
    public long w() {
        E0.m_2 padding = PaddingDefaults.DEFAULT_PADDING;
        b1.c_2 density = E0.l_2.t(this).C;
        int ignored = D0_2.b;
        return g0_2.c(density.i(padding.a), density.i(padding.b), density.i(padding.c), density.i(padding.d));
    }
}
