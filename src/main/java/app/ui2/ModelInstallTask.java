package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import app.core.ModelPackageImporter;
import app.quamera.ImportResult;
import app.quamera.Inspection;

/**
 * The worker of ModelInstallAction: imports the model package at path into the doll dollId, then on the UI thread
 * puts the result into resultState and bumps the revision so the model list reloads. Kinds 0 and 1 (the two install
 * confirmations) do the same.
 */
public final class ModelInstallTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String path;
    public final String dollId;
    public final Inspection inspection;
    public final MutableState resultState;
    public final MutableState revision;

    public ModelInstallTask(MainActivity activity, String path, String dollId, Inspection inspection, MutableState resultState, MutableState revision, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
        this.dollId = dollId;
        this.inspection = inspection;
        this.resultState = resultState;
        this.revision = revision;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ImportResult result = ModelPackageImporter.importPackage(this.activity, this.path, this.dollId, this.inspection);
                this.activity.runOnUiThread(() -> {
                    this.resultState.setValue(result);
                    this.revision.setValue(((Number) this.revision.getValue()).intValue() + 1);
                });
                return;
            }
        }
    }
}
