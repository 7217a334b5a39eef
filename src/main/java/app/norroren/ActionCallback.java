package app.norroren;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 弹窗与按钮回调：kind 18/22 把帧率减一/加一（限制在 1~30）；6 关闭添加对话框；其余把捕获的状态清空（置 null），
 * 即关掉对应的弹窗或清掉对应的值。
 */
public final class ActionCallback implements Function0 {
    public final MutableState state;
    public final int kind;

    public ActionCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // The value is clamped to 1–30: 1 minus one stays 1, and 30 plus one stays 30. The
                // state must hold a Number.
                this.state.setValue(Integer.valueOf(Math.max(1, Math.min(30, ((Number) this.state.getValue()).intValue() - 1))));
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Integer.valueOf(Math.max(1, Math.min(30, ((Number) this.state.getValue()).intValue() + 1))));
                return Unit.INSTANCE;
            default:
                // For this branch, the state must accept null.
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
