/*
 * Click callbacks that store an adjusted inset through DollAnimations.setEdgeInset, under the
 * given key and the String in valueState. Then each hands stepState's current number and 1 to
 * Counter.incrementState. Mode 0 stores step minus 0.02 and any other mode stores step plus 0.02.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.doll.DollAnimations;
import app.util.Counter;
import com.norroren.app.MainActivity;

public final class StepValueAction implements Function0 {
    public final int mode;
    public final MainActivity activity;
    public final String key;
    public final float step;
    public final MutableState valueState;
    public final MutableState stepState;

    public StepValueAction(MainActivity activity, String key, float step, MutableState valueState, MutableState stepState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.key = key;
        this.step = step;
        this.valueState = valueState;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke() {
        // step is fixed at construction, so repeated calls on one instance write the same value;
        // for example, a step of 0.5 stores 0.48 every time in mode 0.
        switch (mode) {
            case 0:
                DollAnimations.setEdgeInset(activity, key, (String) valueState.getValue(), step - 0.02f);
                Counter.incrementState((Number) stepState.getValue(), 1, stepState);
                return Unit.INSTANCE;
            default:
                DollAnimations.setEdgeInset(activity, key, (String) valueState.getValue(), step + 0.02f);
                Counter.incrementState((Number) stepState.getValue(), 1, stepState);
                return Unit.INSTANCE;
        }
    }
}
