package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "恢复默认" of an edge action's crop line (kind 1): stores the default edge inset (0.68, the
 * value DollAnimations falls back to) for the selected variant and bumps the crop revision.
 */
public final class CropResetAction implements Function0 {
    public final int kind;
    public final MutableState variant;
    public final MutableState revision;
    public final MainActivity activity;
    public final String id;

    public CropResetAction(int kind, MutableState variant, MutableState revision, MainActivity activity, String id) {
        this.kind = kind;
        this.variant = variant;
        this.revision = revision;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The default is written as an absolute value, not as a step, so repeated presses give the
        // same inset.
        DollAnimations.setEdgeInset(this.activity, this.id, (String) this.variant.getValue(), 0.68F);
        // The inset is not held in state, so the revision bump is what makes readers of the crop
        // draw again.
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
