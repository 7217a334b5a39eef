/*
 * Shows the outcome of an import. The status is set to the result's message plus any warnings,
 * then the overlay is asked to reload and the reload and progress counters are stepped. Both stage
 * values run the same steps.
 */
package app.ui2;

import app.core.CollectionShims;

import com.norroren.app.MainActivity;

import java.util.List;

import app.core.OverlayHelper;
import app.norroren.MessageFormatter;
import app.quamera.ImportResult;
import androidx.compose.runtime.MutableState;

public final class StatusUpdateTask implements Runnable {
    public final int stage;
    public final ImportResult importResult;
    public final MainActivity activity;
    public final MutableState statusText;
    public final MutableState progressValue;

    public StatusUpdateTask(ImportResult importResult, MainActivity activity, MutableState statusText, MutableState progressValue, int stage) {
        this.stage = stage;
        this.importResult = importResult;
        this.activity = activity;
        this.statusText = statusText;
        this.progressValue = progressValue;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 0:
                // Warnings, when present, are joined with "；" inside full-width parentheses, so
                // warnings a and b give "（a；b）" after the message; with none the message stands
                // alone.
                String suffix = ((List) this.importResult.warnings).isEmpty() ? "" : MessageFormatter.concat("（", CollectionShims.joinToString((Iterable) this.importResult.warnings, "；", null, null, null, 62), "）");
                this.statusText.setValue(Counter.join(new StringBuilder(), this.importResult.message, suffix));
                OverlayHelper.requestReload(this.activity);
                ReloadCounter.increment();
                // progressValue is stepped by 1 last, after the status text, the reload request
                // and the reload counter.
                Counter.step((Number) this.progressValue.getValue(), 1, this.progressValue);
                return;
            default:
                String suffix2 = ((List) this.importResult.warnings).isEmpty() ? "" : MessageFormatter.concat("（", CollectionShims.joinToString((Iterable) this.importResult.warnings, "；", null, null, null, 62), "）");
                this.statusText.setValue(Counter.join(new StringBuilder(), this.importResult.message, suffix2));
                OverlayHelper.requestReload(this.activity);
                ReloadCounter.increment();
                Counter.step((Number) this.progressValue.getValue(), 1, this.progressValue);
                return;
        }
    }
}
