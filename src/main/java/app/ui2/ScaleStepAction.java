package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One step button of the pet scale setting: adds its step to the current percentage through
 * PetSettingsScreen.adjustScale. kind picks the step: 0 and 1 are the counter's minus and plus
 * (5 percent), 2..5 the row of tiles (-10, -1, +1, +10).
 */
public final class ScaleStepAction implements Function0 {
    public final MainActivity ctx;
    public final String dollId;
    public final int pct;
    public final MutableState tick;
    public final int kind;

    public ScaleStepAction(MainActivity ctx, String dollId, int pct, MutableState tick, int kind) {
        this.ctx = ctx;
        this.dollId = dollId;
        this.pct = pct;
        this.tick = tick;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int delta;
        // Any kind above 4 gives +10.
        switch (this.kind) {
            case 0: delta = -5; break;
            case 1: delta = 5; break;
            case 2: delta = -10; break;
            case 3: delta = -1; break;
            case 4: delta = 1; break;
            default: delta = 10; break;
        }
        // pct is the percentage when this button was built. Example: pct 100 with kind 2 asks
        // adjustScale for 100 - 10 = 90.
        PetSettingsScreen.adjustScale(this.ctx, this.dollId, this.pct, this.tick, delta);
        return Unit.INSTANCE;
    }
}
