package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "露出更多" (kind 0) / "露出更少" (kind 1) of an edge action's crop line: moves the stored edge
 * inset (the hidden share) of the selected variant by 5% (clamped by DollAnimations) and bumps the crop revision.
 */
public final class CropStepAction implements Function0 {
    public final MainActivity activity;
    public final String id;
    public final float cropRatio;
    public final MutableState variant;
    public final MutableState revision;
    public final int kind;

    public CropStepAction(MainActivity activity, String id, float cropRatio, MutableState variant, MutableState revision, int kind) {
        this.activity = activity;
        this.id = id;
        this.cropRatio = cropRatio;
        this.variant = variant;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 lowers the hidden share, so more shows. Example: from 0.68, kind 0 gives 0.63 and
        // kind 1 gives 0.73. The base is the ratio given at construction.
        float next = this.cropRatio + (this.kind == 0 ? -0.05F : 0.05F);
        DollAnimations.setEdgeInset(this.activity, this.id, (String) this.variant.getValue(), next);
        // The revision bump makes the crop line read the stored inset again.
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
