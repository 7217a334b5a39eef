package app.screens;

import androidx.compose.runtime.MutableState;

import app.memory.PetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Callbacks that write into a shared state; kind 11 takes a chart selection (index, label, value). */
public final class StateCallback implements Function3 {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every kind runs this branch, and obj, the selected index, is not read.
        switch (this.kind) {
            default:
                // The selected bar's label and its token count replace the text under the chart.
                String label = (String) obj2;
                // The value arrives as a float and is truncated toward zero, e.g. 1234.9 becomes
                // 1234 before formatting.
                long value = (long) ((Number) obj3).floatValue();
                this.state.setValue(label + "：" + PetManager.formatCount(value) + " Token");
                return Unit.INSTANCE;
        }
    }
}
