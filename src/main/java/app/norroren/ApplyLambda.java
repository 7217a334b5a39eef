package app.norroren;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import app.core.NavErrorToaster;
import app.core.PageRouter;
import app.norroren.nav.CleanupAction;
import app.norroren.nav.ErrorReason;
import com.norroren.app.MainActivity;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 导航宿主里每个页面的两段回调。
 * kind 9：以路由为键的 DisposableEffect，离开组合时由 CleanupAction（kind 0）运行关闭回调并移除页面构造器。
 * kind 10：AndroidView 的 factory：用登记的构造器造出页面 View；没有构造器时（如重建后）按路由键由 PageRouter 重建；
 * 都没有时提示页面打不开并给出空白页。
 */
public final class ApplyLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final HashMap pages;
    public final int kind;

    public ApplyLambda(Object first, Object second, HashMap pages, int kind) {
        this.first = first;
        this.second = second;
        this.pages = pages;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 9:
                // The effect's cleanup runs the close callback and removes the page builder.
                return new CleanupAction(this.first, this.second, this.pages, 0);
            default: {
                String key = (String) this.first;
                Activity activity = (Activity) this.second;
                View view = null;
                // A null key skips the builder but is still passed on to PageRouter.
                Function0 builder = key == null ? null : (Function0) this.pages.get(key);
                if (builder != null) {
                    view = (View) builder.invoke();
                }
                // Only MainActivity can rebuild a page from its key.
                if (view == null && activity instanceof MainActivity) {
                    view = PageRouter.createScreen((MainActivity) activity, key);
                }
                if (view == null) {
                    NavErrorToaster.showNavError(activity, ErrorReason.UNKNOWN_KEY, key, "no page for key", null);
                    // arg is the factory's Context. A blank page is returned because the factory
                    // must produce a View.
                    view = new FrameLayout((Context) arg);
                }
                ViewParent parent = view.getParent();
                // A View can have only one parent. A reused view still attached elsewhere would
                // throw when added again.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return view;
            }
        }
    }
}
