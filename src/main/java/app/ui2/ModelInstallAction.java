/*
 * Clears the shared installing and pending-path states. It then hands the taken path, the model
 * name, the inspection result and the progress and error states to an ImportTask3 that runs on a
 * new background thread.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.norroren.app.MainActivity;

import app.quamera.Inspection;

/**
 * Runs when an install is confirmed. Both modes do the same steps and differ only in the last
 * argument passed to ImportTask3, 0 or 1.
 */
public final class ModelInstallAction implements Function0 {
    public final int mode;
    public final Inspection importResult;
    public final MainActivity activity;
    public final MutableState pendingPath;
    public final MutableState errorState;
    public final String modelName;
    public final MutableState progress;
    public final MutableState installing;

    public ModelInstallAction(MutableState installing, MutableState pendingPath, MainActivity activity, String modelName, Inspection importResult, MutableState progress, MutableState errorState, int mode) {
        this.mode = mode;
        this.installing = installing;
        this.pendingPath = pendingPath;
        this.activity = activity;
        this.modelName = modelName;
        this.importResult = importResult;
        this.progress = progress;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Reset to null at once, before any background work begins.
                this.installing.setValue(null);
                String value = (String) this.pendingPath.getValue();
                // Taking the path and nulling it means a repeated invoke on the same state finds
                // null and starts no second thread.
                this.pendingPath.setValue(null);
                // With no pending path, the action only clears the two states and starts nothing.
                if (value != null) {
                    ImportTask3 task = new ImportTask3(this.activity, value, this.modelName, this.importResult, this.progress, this.errorState, 0);
                    // Each invoke that finds a path gets its own thread. The task's work happens
                    // off the caller's thread, and the progress and error holders it receives are
                    // shared with the caller.
                    new Thread(task, "dh-model-install").start();
                }
                return Unit.INSTANCE;
            }
            default: {
                this.installing.setValue(null);
                String value = (String) this.pendingPath.getValue();
                this.pendingPath.setValue(null);
                if (value != null) {
                    ImportTask3 task = new ImportTask3(this.activity, value, this.modelName, this.importResult, this.progress, this.errorState, 1);
                    new Thread(task, "dh-model-install").start();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
