package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.SettingsReader;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The four nudge buttons of the action page's offset row: moves the stored frame offset by one
 * step (1% of the canvas) left (0), right (1), up (2) or down (3), saves it (clamped to
 * -50%..50% by SettingsReader.saveFrameOffset) and bumps the offset revision.
 */
public final class OffsetNudgeAction implements Function0 {
    public final MainActivity activity;
    public final String id;
    public final float[] offset;
    public final MutableState revision;
    public final int direction;

    public OffsetNudgeAction(MainActivity activity, String id, float[] offset, MutableState revision, int direction) {
        this.activity = activity;
        this.id = id;
        this.offset = offset;
        this.revision = revision;
        this.direction = direction;
    }

    @Override
    public final Object invoke() {
        // One step is 1% of the canvas. For example, 0.49 nudged right is 0.50, and one more press
        // stores 0.51, which saveFrameOffset clamps to 0.5.
        float step = 0.01F;
        // The offset array is only read here, so presses made before it is refreshed all start
        // from the same values.
        float x = this.offset[0];
        float y = this.offset[1];
        switch (this.direction) {
            case 0: x -= step; break;
            case 1: x += step; break;
            case 2: y -= step; break;
            // Any direction other than 0, 1 or 2 moves down.
            default: y += step; break;
        }
        SettingsReader.saveFrameOffset(this.activity, this.id, x, y);
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
