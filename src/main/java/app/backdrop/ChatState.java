package app.backdrop;

/**
 * SliderView 的数值变化回调：拖动使整数进度改变时调用。
 */
public interface ChatState {
    /**
     * Receives the new integer progress after each change.
     */
    void onChange(int progress);
}
