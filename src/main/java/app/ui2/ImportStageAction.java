package app.ui2;

import androidx.compose.runtime.MutableState;

import app.quamera.Inspection;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm button of the model-package import sheet (kind 0): takes the pending source and
 * inspection out of their states (closing the sheet) and imports the package on a background
 * thread; the result message lands in message and the refresh counter is bumped (ImportTask3 /
 * StatusUpdateTask).
 */
public final class ImportStageAction implements Function0 {
    public final MutableState pendingInspection;
    public final MutableState pendingSource;
    public final MainActivity activity;
    public final String dollId;
    public final Inspection inspection;
    public final MutableState message;
    public final MutableState counter;
    public final int kind;

    public ImportStageAction(MutableState pendingInspection, MutableState pendingSource, MainActivity activity, String dollId, Inspection inspection,
            MutableState message, MutableState counter, int kind) {
        this.pendingInspection = pendingInspection;
        this.pendingSource = pendingSource;
        this.activity = activity;
        this.dollId = dollId;
        this.inspection = inspection;
        this.message = message;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The source is read before the states are cleared, because clearing them is what
                // closes the sheet.
                String source = (String) this.pendingSource.getValue();
                // Both states are cleared even when source is null, so the sheet closes either
                // way.
                this.pendingInspection.setValue(null);
                this.pendingSource.setValue(null);
                if (source == null) {
                    return Unit.INSTANCE;
                }
                // The inspection passed on is the one captured at construction, not the value that
                // pendingInspection held. The import runs off the main thread.
                new Thread(new ImportTask3(this.activity, source, this.dollId, this.inspection, this.message, this.counter, 0),
                        "dh-model-import").start();
                return Unit.INSTANCE;
            }
            default:
                // Only kind 0 has a body; other kinds throw when pressed.
                throw new IllegalStateException("ImportStageAction: no body for kind " + this.kind);
        }
    }
}
