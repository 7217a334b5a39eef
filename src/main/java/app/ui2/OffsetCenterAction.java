package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.SettingsReader;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "居中" on the action page (kind 1): stores a zero frame offset and bumps the offset revision. */
public final class OffsetCenterAction implements Function0 {
    public final MainActivity activity;
    public final String id;
    public final MutableState revision;
    public final int kind;

    public OffsetCenterAction(MainActivity activity, String id, MutableState revision, int kind) {
        this.activity = activity;
        this.id = id;
        this.revision = revision;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A zero offset on both axes puts the frame back at the centre.
        SettingsReader.saveFrameOffset(this.activity, this.id, 0.0F, 0.0F);
        // The revision bump is what makes the page read the stored offset again.
        this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
