/*
 * Receives a file-pick result and starts a background import. An empty list posts an error message
 * only when reportFailure is set, and otherwise does nothing. A non-empty list marks the UI busy,
 * shows a status text, clears the message and starts AsyncImportTask on a new thread. The task
 * receives the states it reports into: busy, message, progress, result and file.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.crop.FilePickListener;
import app.doll.Doll;
import com.norroren.app.MainActivity;

import java.util.List;

public final class FileSelectionHandler implements FilePickListener {
    public final MutableState messageState;
    public final MutableState busyState;
    public final MutableState statusState;
    public final MainActivity activity;
    public final String tag;
    public final Doll settings;
    public final MutableState progressState;
    public final MutableState resultState;
    public final MutableState fileState;

    public FileSelectionHandler(MutableState messageState, MutableState busyState, MutableState statusState, MutableState progressState, MutableState resultState, MutableState fileState, MainActivity activity, String tag, Doll settings) {
        this.messageState = messageState;
        this.busyState = busyState;
        this.statusState = statusState;
        this.activity = activity;
        this.tag = tag;
        this.settings = settings;
        this.progressState = progressState;
        this.resultState = resultState;
        this.fileState = fileState;
    }

    @Override
    public final void onSelectionChanged(List files, boolean reportFailure) {
        boolean empty = files.isEmpty();
        MutableState message = this.messageState;
        if (empty) {
            // With reportFailure false, an empty selection returns silently and leaves every state
            // as it was.
            if (reportFailure) {
                message.setValue("没能读取选中的文件，请再试一次。");
            }
            return;
        }

        Boolean busy = Boolean.TRUE;
        MutableState busyFlag = this.busyState;
        // The busy flag is set before the thread starts, so the UI is already marked busy when the
        // task begins.
        busyFlag.setValue(busy);
        this.statusState.setValue("正在识别…");
        // Clears any earlier error so it does not show during the new import.
        message.setValue(null);
        AsyncImportTask task = new AsyncImportTask(this.activity, this.tag, files, this.settings, busyFlag, message, this.progressState, this.resultState, this.fileState);
        // Each non-empty call starts a fresh thread.
        new Thread(task, "dh-swap-analyze").start();
    }
}
