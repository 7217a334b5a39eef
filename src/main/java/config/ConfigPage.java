package config;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.backdrop.AnimConstants;
import app.cyvora.SettingsPages;
import app.doll.DollStore;
import app.provider.FeatureController;
import app.provider.ProviderNavigation;
import app.provider.ProviderPages;
import app.provider.ScreenRouter;
import app.ui.ComponentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 供应商页（feiyu_cfg_page）：按 FeatureController 路由栈的栈顶显示列表、详情、模型页或实验功能（lamda 设备控制），栈变化时重建。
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
        // The newest page becomes the only listener, replacing any earlier page's.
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
        // Moving between two detail routes keeps the current view and its state. It refreshes
        // through ProviderNavigation.refreshAction, if one is set.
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
        // Recorded before building, so invoke() compares later routes against this one.
        this.shownRoute = top;
        this.root.removeAllViews();
        this.root.addView(createView(this.activity, top), new FrameLayout.LayoutParams(-1, -1));
    }

    public static View createView(Activity activity, String route) {
        if ("detail-new".equals(route)) {
            return ProviderPages.createLayout(activity, "", "cfg");
        }
        // route must not be null here.
        if (route.startsWith("detail:")) {
            return ProviderPages.createLayout(activity, FeatureController.detailId(route), FeatureController.detailSuffix(route));
        }
        if (route.startsWith("models:")) {
            return ProviderPages.createLayout(activity, route.substring("models:".length()), "mdl");
        }
        if (route.startsWith("medit:")) {
            // 模型编辑："medit:new:<供应商 id>" 新建模型，"medit:<模型 id>" 编辑已有的
            String id = route.substring("medit:".length());
            app.memory.ChatModel model = null;
            // If several models share the id, the last one wins.
            for (Object item : DollStore.loadModels(activity)) {
                if (((app.memory.ChatModel) item).id.equals(id)) {
                    model = (app.memory.ChatModel) item;
                }
            }
            app.memory.ChatModel edited = model;
            String providerId = model != null ? model.providerId : id.substring(id.indexOf(':') + 1);
            // The lifecycle owner must be installed before the Compose view is created.
            ComponentStyle.installLifecycleOwner(activity);
            return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1130470236, true,
                    (Function2<Composer, Integer, Unit>) (c, changed) -> {
                        SettingsPages.modelPage.settingsPage(activity, providerId, edited, c, 0);
                        return Unit.INSTANCE;
                    }));
        }
        if ("experiment".equals(route)) {
            return app.cyvora.SettingsPages.showDevicePage(activity);
        }
        // Any route not matched above, including the top of the stack, shows the list screen.
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1130470235, true, new ScreenRouter(activity, 0)));
    }
}
