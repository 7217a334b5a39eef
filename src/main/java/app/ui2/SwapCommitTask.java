package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import app.doll.FillResult;
import app.doll.ImportSession;
import app.doll.SettingsReader;

/**
 * The worker of ModelActionRunner branch 1 (replace confirmed): imports the session's doll over the existing one,
 * then on the UI thread clears the busy flag and the confirm, hands the result and the filled slots to the page and
 * moves it to the DONE stage. Only kind 0 exists.
 */
public final class SwapCommitTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final ImportSession session;
    public final MutableState busyState;
    public final MutableState confirmState;
    public final MutableState resultState;
    public final MutableState slotsState;
    public final MutableState sessionState;
    public final MutableState stageState;

    public SwapCommitTask(MainActivity activity, ImportSession session, MutableState busyState, MutableState confirmState,
            MutableState resultState, MutableState slotsState, MutableState sessionState, MutableState stageState, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.session = session;
        this.busyState = busyState;
        this.confirmState = confirmState;
        this.resultState = resultState;
        this.slotsState = slotsState;
        this.sessionState = sessionState;
        this.stageState = stageState;
    }

    @Override
    public final void run() {
        // Every kind runs the same body.
        switch (this.kind) {
            default: {
                // The import runs on the thread calling run(), so this task must not run on the UI
                // thread.
                FillResult result = SettingsReader.importDoll(this.activity, this.session);
                // State is only written on the UI thread, after the import has finished.
                this.activity.runOnUiThread(() -> {
                    // The session is unlocked only once the import is complete.
                    this.session.locked = false;
                    this.busyState.setValue(Boolean.FALSE);
                    this.confirmState.setValue(Boolean.FALSE);
                    this.resultState.setValue(result);
                    // The slots come from the import result, so the page shows what was actually
                    // filled.
                    this.slotsState.setValue(result.filled);
                    this.stageState.setValue(ImportStage.DONE);
                });
                return;
            }
        }
    }
}
