package config;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.backdrop.AnimConstants;
import app.provider.FeatureController;
import app.provider.ProviderNavigation;
import app.provider.ProviderPages;
import app.provider.ScreenRouter;
import app.ui.ComponentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 供应商页（feiyu_cfg_page）：按 FeatureController 路由栈的栈顶显示列表、详情或模型页，栈变化时重建。
 */
public final class ConfigPage implements Function0 {
    public final Activity activity;
    public final FrameLayout root;
    public String shownRoute;

    public ConfigPage(Activity activity, FrameLayout root) {
        this.activity = activity;
        this.root = root;
    }

    public static View show(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(AnimConstants.backgroundColor);
        ConfigPage page = new ConfigPage(activity, root);
        FeatureController.onChange = page;
        page.render();
        return root;
    }

    private static boolean isDetail(String route) {
        return route != null && ("detail-new".equals(route) || route.startsWith("detail:"));
    }

    /** 路由变化：详情页之间只换了供应商 id 时交给详情页自己刷新，其余情况重建。 */
    @Override
    public final Object invoke() {
        String top = FeatureController.top();
        if (isDetail(this.shownRoute) && isDetail(top)) {
            this.shownRoute = top;
            Function0 refresh = ProviderNavigation.refreshAction;
            if (refresh != null) {
                refresh.invoke();
            }
            return Unit.INSTANCE;
        }
        render();
        return Unit.INSTANCE;
    }

    public final void render() {
        String top = FeatureController.top();
        this.shownRoute = top;
        this.root.removeAllViews();
        this.root.addView(createView(this.activity, top), new FrameLayout.LayoutParams(-1, -1));
    }

    public static View createView(Activity activity, String route) {
        if ("detail-new".equals(route)) {
            return ProviderPages.createLayout(activity, "", "cfg");
        }
        if (route.startsWith("detail:")) {
            return ProviderPages.createLayout(activity, FeatureController.detailId(route), FeatureController.detailSuffix(route));
        }
        if (route.startsWith("models:")) {
            return ProviderPages.createLayout(activity, route.substring("models:".length()), "mdl");
        }
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1130470235, true, new ScreenRouter(activity, 0)));
    }
}
