package app.ui2;

import com.norroren.app.MainActivity;

import java.util.List;

import app.core.OverlayHelper;

/**
 * 导入确认按钮：未在提交且有帧时才响应；非 "new" 模式必须先选好动作，否则弹提示；通过后在后台线程提交导入。
 */
public final class ImportCommitAction implements W3.a_2 {
    public final MainActivity activity;
    public final Q.Z_2 actionType;
    public final Q.Z_2 committing;
    public final Q.Z_2 duration;
    public final Q.Z_2 endTime;
    public final List frames;
    public final Q.Z_2 loop;
    public final Q.Z_2 replacement;
    public final String sourcePath;
    public final Q.Z_2 startTime;
    public final Q.Z_2 zoom;

    public ImportCommitAction(List frames, MainActivity activity, Q.Z_2 committing, Q.Z_2 actionType, Q.Z_2 replacement, String sourcePath, Q.Z_2 zoom, Q.Z_2 duration, Q.Z_2 loop, Q.Z_2 startTime, Q.Z_2 endTime) {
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
    public final Object a() {
        // While committing is true, or when frames is empty, a tap does nothing. This blocks a
        // second commit from starting during a running one.
        if (!((Boolean) committing.getValue()).booleanValue() && !frames.isEmpty()) {
            // Only the "new" type may proceed without a chosen replacement. Every other type needs
            // replacement to be non-null.
            if ((X3.j_2.a((String) actionType.getValue(), "new") ^ true) && ((String) replacement.getValue()) == null) {
                OverlayHelper.showInfoDialog(activity, "还没选动作", "请先选一个要变体/替换的动作。");
            } else {
                // committing is set before the thread starts, so a quick second tap already sees
                // true. AsyncActionTask receives the same state and can reset it.
                committing.setValue(Boolean.TRUE);
                new Thread(new AsyncActionTask(activity, sourcePath, zoom, actionType, replacement, duration, loop, committing, startTime, endTime, 0), "dh-import-commit").start();
            }
        }
        return K3.o_2.a;
    }
}
