package app.ui2;

import app.core.OverlayHelper;
import app.ui5.ImportResult;
import com.norroren.app.MainActivity;

/**
 * Reports a local frame import back on the UI thread: kind 0 when no frame was imported (the empty
 * doll was already deleted), 1 when the new doll holds the frames. The lists are reloaded first;
 * the importer's message is shown either way.
 */
public final class ImportFinishedTask implements Runnable {
    public final MainActivity activity;
    public final ImportResult result;
    public final int kind;

    public ImportFinishedTask(MainActivity activity, ImportResult result, int kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The counter is bumped in both outcomes, so the lists reload even after a failed import.
        ReloadCounter.increment();
        switch (this.kind) {
            case 0:
                // payload must be a String. Both outcomes show the importer's text and differ only
                // in the title; any kind other than 0 counts as success.
                OverlayHelper.showInfoDialog(this.activity, "没导入成功", (String) this.result.payload);
                return;
            default:
                OverlayHelper.showInfoDialog(this.activity, "已导入", (String) this.result.payload);
                return;
        }
    }
}
