package app.backdrop;

import kotlin.jvm.functions.Function0;

/**
 * 已附着模糊背景的视图记录：取色来源与是否为外壳视图。
 */
public final class ViewBlurState {
    public final Function0<Integer> colorSource;
    public final boolean shell;

    /**
     * colorSource is stored without being invoked.
     */
    public ViewBlurState(Function0<Integer> colorSource, boolean shell) {
        this.colorSource = colorSource;
        this.shell = shell;
    }
}
