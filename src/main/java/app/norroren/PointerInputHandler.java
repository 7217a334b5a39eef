package app.norroren;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.p6;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Object target;
    public final Object source;
    public final int mode;

    public PointerInputHandler(int mode, Object target, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(y0.x_2 filter, O3.c_2 continuation) {
        switch (this.mode) {
            case 1: {
                M.H_2 actions = (M.H_2) this.source;
                M.m0_2 resources = (M.m0_2) this.target;
                Object result = p6.c(filter, new M.k0_2(resources, actions, null), continuation);
                // A suspension marker is passed through unchanged; any other result is reported as
                // unit.
                return result != P3.a_2.COROUTINE_SUSPENDED ? K3.o_2.a : result;
            }
        }
        // Every mode other than 1 runs the gesture coroutine.
        M.H0 selection = (M.H0) this.source;
        B.H0 editPet = (B.H0) this.target;
        Object result = f4.v_2.d(new GestureCoroutine(filter, editPet, selection, null), continuation);
        return result != P3.a_2.COROUTINE_SUSPENDED ? K3.o_2.a : result;
    }
}
