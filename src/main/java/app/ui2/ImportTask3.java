/*
 * Runs a model package import and reports the result on the main thread. run calls
 * ModelPackageImporter.importPackage with the captured activity, path, name and options on
 * whichever thread executes it. It then posts a StatusUpdateTask carrying the result and the
 * onError and onDone states through runOnUiThread. The two cases differ only in the branch number
 * passed on to StatusUpdateTask: 0 for case 0, 1 for every other value.
 */
package app.ui2;

import com.norroren.app.MainActivity;

import androidx.compose.runtime.MutableState;
import app.core.ModelPackageImporter;
import app.quamera.ImportResult;
import app.quamera.Inspection;

public final class ImportTask3 implements Runnable {

    public final int branch;

    public final MainActivity activity;
    public final String path;
    public final String name;
    public final Inspection options;
    public final MutableState onError;
    public final MutableState onDone;

    public ImportTask3(MainActivity activity, String path, String name, Inspection options, MutableState onError, MutableState onDone, int branch) {
        this.branch = branch; this.activity = activity; this.path = path; this.name = name; this.options = options; this.onError = onError; this.onDone = onDone;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0: {
                String path = this.path;
                Inspection options = this.options;
                MainActivity activity = this.activity;
                ImportResult result = ModelPackageImporter.importPackage(activity, path, this.name, options);
                MutableState onDone = this.onDone;
                MutableState onError = this.onError;
                // runOnUiThread makes StatusUpdateTask run on the main thread no matter which
                // thread performed the import.
                activity.runOnUiThread(
                    new StatusUpdateTask(result, activity, onError, onDone, 0));
                return;
            }
            default: {
                String path = this.path;
                Inspection options = this.options;
                MainActivity activity = this.activity;
                ImportResult result = ModelPackageImporter.importPackage(activity, path, this.name, options);
                MutableState onDone = this.onDone;
                MutableState onError = this.onError;
                activity.runOnUiThread(
                    new StatusUpdateTask(result, activity, onError, onDone, 1));
                return;
            }
        }
    }
}
