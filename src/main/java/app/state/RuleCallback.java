package app.state;

// SavedStateBase.EMPTY_STATE 的类型：没有 superState 的占位状态
public final class RuleCallback extends SavedStateBase {
    /**
     * RuleCallback holds nothing beyond the base class, so any two instances carry the same state.
     */
    public RuleCallback() {
        super();
    }
}
