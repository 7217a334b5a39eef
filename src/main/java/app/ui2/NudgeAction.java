/*
 * Nudge buttons for a frame offset. invoke picks one of four steps by part, and any part above 2
 * runs the x-plus step. Each step reads both coordinates from the shared array, changes one of
 * them, and saves the pair with SettingsReader.saveFrameOffset under the stored string. It then
 * steps the tick state by 1 through Counter.step.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.doll.SettingsReader;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Saves the frame offset moved by 0.005: parts 0 and 3 change x (minus, plus),
// parts 1 and 2 change y (minus, plus); then updates the tick state.
public final class NudgeAction implements Function0 {
    public final int part;

    public final MainActivity act;

    public final String capture;

    public final float[] state;

    public final MutableState tick;

    public NudgeAction(MainActivity mainActivity, String str, float[] offset, MutableState mutableState, int i) {
        this.part = i;
        this.act = mainActivity;
        this.capture = str;
        // Only the reference is kept, so each call reads the array's contents at that moment. The
        // steps never write back into the array.
        this.state = offset;
        this.tick = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (part) {
            case 0: return partZero();
            case 1: return partOne();
            case 2: return partTwo();
            default: return partThree();
        }
    }

    private final Object partZero() {
        float[] offset = this.state;
        // For an offset of (0.5, 0.5), this saves (0.495, 0.5).
        float f = offset[0] - 0.005f;
        float newY = offset[1];
        SettingsReader.saveFrameOffset(this.act, this.capture, f, newY);
        MutableState mutableState = this.tick;
        // The tick state must hold a Number.
        Counter.step((Number) mutableState.getValue(), 1, mutableState);
        return Unit.INSTANCE;
    }

    private final Object partOne() {
        float[] offset = this.state;
        float f = offset[0];
        float newY = offset[1] - 0.005f;
        SettingsReader.saveFrameOffset(this.act, this.capture, f, newY);
        MutableState mutableState = this.tick;
        Counter.step((Number) mutableState.getValue(), 1, mutableState);
        return Unit.INSTANCE;
    }

    private final Object partTwo() {
        float[] offset = this.state;
        float f = offset[0];
        // For an offset of (0.5, 0.5), this saves (0.5, 0.505).
        float newY = offset[1] + 0.005f;
        SettingsReader.saveFrameOffset(this.act, this.capture, f, newY);
        MutableState mutableState = this.tick;
        Counter.step((Number) mutableState.getValue(), 1, mutableState);
        return Unit.INSTANCE;
    }

    private final Object partThree() {
        float[] offset = this.state;
        float f = offset[0] + 0.005f;
        float newY = offset[1];
        SettingsReader.saveFrameOffset(this.act, this.capture, f, newY);
        MutableState mutableState = this.tick;
        Counter.step((Number) mutableState.getValue(), 1, mutableState);
        return Unit.INSTANCE;
    }
}
