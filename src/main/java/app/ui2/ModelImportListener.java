/*
 * Handles the result of a file pick for importing a model. An empty selection shows a read-failure
 * dialog, but only when the boolean is true. Otherwise the listener stores the paths, clears the
 * error, turns loading on, and suggests a model name from the first file. It then starts a
 * background inspection thread, which shares the error and loading states so it can report back.
 */
package app.ui2;

import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import app.core.OverlayHelper;
import app.crop.FilePickListener;

import java.io.File;
import java.util.List;

public final class ModelImportListener implements FilePickListener {
    public final MainActivity activity;
    public final MutableState selectedFiles;
    public final MutableState errorMessage;
    public final MutableState loadingState;
    public final MutableState modelNameState;

    public ModelImportListener(MainActivity mainActivity, MutableState selectedFiles,
            MutableState errorMessage, MutableState loadingState,
            MutableState modelNameState) {
        this.activity = mainActivity;
        this.selectedFiles = selectedFiles;
        this.errorMessage = errorMessage;
        this.loadingState = loadingState;
        this.modelNameState = modelNameState;
    }

    @Override
    public final void onSelectionChanged(List list, boolean z) {
        MainActivity mainActivity = this.activity;
        // An empty list with a false flag returns silently and leaves every state untouched.
        if (list.isEmpty()) {
            if (z) {
                OverlayHelper.showInfoDialog(mainActivity, "读取失败", "没能读取选中的文件，请重试。");
            }
            return;
        }
        this.selectedFiles.setValue(list);
        MutableState errorState = this.errorMessage;
        errorState.setValue(null);
        MutableState loading = this.loadingState;
        loading.setValue(Boolean.TRUE);
        String str = new File((String) list.get(0)).getName();
        // Searches backward from the last character for the extension dot and yields -1 when there
        // is none.
        int dotIndex = StringsKt.lastIndexOf(str, '.', str.length() - 1, false);
        MutableState nameState = this.modelNameState;
        // The file name is only used as a suggestion when the name field is blank, so a name the
        // user has already typed is kept.
        if (StringsKt.isBlank((String) nameState.getValue())) {
            // Requiring the dot to be past index 0 keeps dot-leading names whole. For example,
            // "model.zip" becomes "model", while ".pack" and "archive" are kept as they are.
            if (dotIndex > 0) {
                str = str.substring(0, dotIndex);
            }
            nameState.setValue(str);
        }
        // Only the first path names the model, but the whole list goes to the inspection task,
        // which runs on its own named thread.
        new Thread(new BackgroundTask(list, mainActivity, errorState, loading, 0), "dh-import-inspect").start();
    }
}
