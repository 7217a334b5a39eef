/*
 * Reacts to a file-picker result by resetting the import UI states and starting a background
 * analysis. A non-empty selection clears importFailed, analysisDone and errorMessage, turns
 * analyzing on with a status string, then starts a named thread running an ImportAnalyzeTask that
 * gets the same MutableState objects plus the four frame states. An empty selection only sets an
 * error message, and only when multiple is true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;

import app.crop.FilePickListener;

import java.util.List;

public final class FileSelectListener implements FilePickListener {

    public final MutableState errorMessage;
    public final MutableState importFailed;
    public final MutableState analysisDone;
    public final MutableState analyzing;
    public final MutableState statusText;
    public final MainActivity activity;
    public final MutableState idleFrames;
    public final MutableState dragFrames;
    public final MutableState edgeLoopFrames;
    public final MutableState edgeInFrames;

    public FileSelectListener(
            MutableState errorMessage,
            MutableState importFailed,
            MutableState analysisDone,
            MutableState analyzing,
            MutableState statusText,
            MutableState idleFrames,
            MutableState dragFrames,
            MutableState edgeLoopFrames,
            MutableState edgeInFrames,
            MainActivity activity) {
        this.errorMessage = errorMessage;
        this.importFailed = importFailed;
        this.analysisDone = analysisDone;
        this.analyzing = analyzing;
        this.statusText = statusText;
        this.activity = activity;
        this.idleFrames = idleFrames;
        this.dragFrames = dragFrames;
        this.edgeLoopFrames = edgeLoopFrames;
        this.edgeInFrames = edgeInFrames;
    }

    @Override
    public final void onSelectionChanged(List files, boolean multiple) {
        if (!files.isEmpty()) {
            Boolean bFalse = Boolean.FALSE;
            importFailed.setValue(bFalse);
            analysisDone.setValue(bFalse);
            ActionEditorDialog.setFlag(analyzing, true);
            statusText.setValue("正在识别…");
            errorMessage.setValue(null);

            // 在后台线程里分析选中的文件
            Thread thread = new Thread(
                new ImportAnalyzeTask(
                    activity, files, analyzing, errorMessage,
                    importFailed, analysisDone, idleFrames,
                    dragFrames, edgeLoopFrames, edgeInFrames, 1
                ),
                "dh-import-analyze"
            );
            thread.start();
        } else if (multiple) {
            errorMessage.setValue("没能读取选中的文件，请再试一次。");
        }
    }
}
