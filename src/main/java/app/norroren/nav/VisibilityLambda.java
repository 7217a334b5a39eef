package app.norroren.nav;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AndroidView 的 update：只有栈顶页面可见，下面的页面隐藏（不绘制、不接收触摸）。
 */
public final class VisibilityLambda implements Function1 {
    public final boolean isTop;

    public VisibilityLambda(boolean isTop) {
        this.isTop = isTop;
    }

    /**
     * INVISIBLE, not GONE, keeps a covered page measured and laid out, so it comes back at its
     * size.
     */
    @Override
    public final Object invoke(Object view) {
        ((View) view).setVisibility(this.isTop ? View.VISIBLE : View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
