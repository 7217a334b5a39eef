package app.norroren;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.quamera.Inspection;
import java.util.Collections;
import kotlin.Pair;

/**
 * 后台导入结束后在主线程收尾。
 * kind 1：帧导入结果 Pair(成功?, 文字)：清掉「导入中」；成功时清空已选文件、扫描结果与预览；弹窗显示结果文字。
 * kind 2：模型包检查结果：清掉「检查中」；可导入时记下检查结果与文件路径（等待确认），否则显示说明文字。
 */
public final class ResultUiTask implements Runnable {
    public final Object first;
    public final Object second;
    public final MutableState busy;
    public final Object third;
    public final MutableState fourth;
    public final MutableState fifth;
    public final int kind;

    public ResultUiTask(Object first, Object second, MutableState busy, Object third, MutableState fourth, MutableState fifth, int kind) {
        this.first = first;
        this.second = second;
        this.busy = busy;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Pair result = (Pair) this.first;
                Activity activity = (Activity) this.second;
                // Busy is cleared before the branch, so it ends whichever way the import went.
                this.busy.setValue(Boolean.FALSE);
                boolean ok = ((Boolean) result.getFirst()).booleanValue();
                // The selection, scan result and preview are cleared only on success, so a failed
                // import leaves them for another try.
                if (ok) {
                    ((MutableState) this.third).setValue(Collections.emptyList());
                    this.fourth.setValue(null);
                    this.fifth.setValue(null);
                }
                OverlayHelper.showInfoDialog(activity, ok ? "导入完成" : "导入失败", (String) result.getSecond());
                return;
            }
            default: {
                // Every kind other than 1 takes this path and expects a file path and an
                // inspection.
                String filePath = (String) this.first;
                Inspection inspection = (Inspection) this.second;
                this.busy.setValue(Boolean.FALSE);
                // An importable package is held with its path until confirmed. Otherwise only the
                // description is set, and any pending inspection is left as it was.
                if (inspection.isImportable()) {
                    ((MutableState) this.third).setValue(inspection);
                    this.fourth.setValue(filePath);
                } else {
                    this.fifth.setValue(inspection.describe());
                }
                return;
            }
        }
    }
}
