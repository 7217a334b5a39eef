package app.norroren;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 按钮回调：kind 选择动作。5/7/8/9/10/17 直接转调捕获的回调；6 调用菜单项 Pair(图标, Pair(标题, 回调)) 里的回调；
 * 11 给台词列表追加一条空行；15 把计数状态加一，让日志页重新读取。
 */
public final class SaveAction implements Function0 {
    public final Object target;
    public final int kind;

    public SaveAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                ((Function0) ((Pair) ((Pair) this.target).getSecond()).getSecond()).invoke();
                return Unit.INSTANCE;
            case 11:
                ((SnapshotStateList) this.target).add("");
                return Unit.INSTANCE;
            case 15: {
                MutableIntState counter = (MutableIntState) this.target;
                // Only the change matters. Each click raises the value by one, so everything
                // reading it runs again.
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            // Every kind not listed above, including 5, 7 to 10 and 17, treats the target as a
            // plain callback.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
