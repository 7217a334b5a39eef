/*
 * Handles the import confirm button. When no commit is already running and at least one frame is
 * loaded, it validates the chosen mode and then starts the commit on a new thread named
 * "dh-import-commit". The thread receives the activity, source path and mutable import settings,
 * along with the committing flag so it can report its state back.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.norroren.app.MainActivity;

import java.util.List;

import app.core.OverlayHelper;

/**
 * 导入确认按钮：未在提交且有帧时才响应；非 "new" 模式必须先选好动作，否则弹提示；通过后在后台线程提交导入。
 */
public final class ImportCommitAction implements Function0 {
    public final MainActivity activity;
    public final MutableState actionType;
    public final MutableState committing;
    public final MutableState duration;
    public final MutableState endTime;
    public final List frames;
    public final MutableState loop;
    public final MutableState replacement;
    public final String sourcePath;
    public final MutableState startTime;
    public final MutableState zoom;

    public ImportCommitAction(List frames, MainActivity activity, MutableState committing, MutableState actionType, MutableState replacement, String sourcePath, MutableState zoom, MutableState duration, MutableState loop, MutableState startTime, MutableState endTime) {
        this.frames = frames;
        this.activity = activity;
        this.committing = committing;
        this.actionType = actionType;
        this.replacement = replacement;
        this.sourcePath = sourcePath;
        this.zoom = zoom;
        this.duration = duration;
        this.loop = loop;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke() {
        // Returns without doing anything while committing is true or when the frame list is empty.
        if (!((Boolean) committing.getValue()).booleanValue() && !frames.isEmpty()) {
            // XOR with true negates the equality check. The dialog appears only when the mode is
            // not exactly "new" and no replacement has been chosen.
            if ((Intrinsics.areEqual((String) actionType.getValue(), "new") ^ true) && ((String) replacement.getValue()) == null) {
                OverlayHelper.showInfoDialog(activity, "还没选动作", "请先选一个要变体/替换的动作。");
            } else {
                // The flag is raised before the thread starts. A second tap arriving at any time
                // after this point therefore fails the first check and cannot start a second
                // commit.
                committing.setValue(Boolean.TRUE);
                new Thread(new AsyncActionTask(activity, sourcePath, zoom, actionType, replacement, duration, loop, committing, startTime, endTime, 0), "dh-import-commit").start();
            }
        }
        return Unit.INSTANCE;
    }
}
