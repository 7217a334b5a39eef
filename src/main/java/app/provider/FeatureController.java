package app.provider;

import android.app.Activity;

import app.norroren.nav.NavHostManager;
import app.norroren.nav.RouteActions;
import app.ui.Navigation;

import java.util.ArrayList;

import config.ConfigPage;

import kotlin.jvm.functions.Function0;

/**
 * 供应商页（feiyu_cfg_page）里的子页面导航。路由栈的栈顶是当前显示的子页面：
 * "list" 供应商列表，"detail:&lt;id&gt;:&lt;cfg|mdl&gt;" 供应商详情，"detail-new" 新建供应商，
 * "models:&lt;id&gt;" 模型列表，"medit:&lt;id&gt;" 模型编辑，"experiment" 实验功能。
 */
public final class FeatureController {
    public static final String PAGE_KEY = "feiyu_cfg_page";
    public static final String ROOT = "list";

    /** 路由栈；MainActivity 保存/恢复的也是这一份。 */
    public static final ArrayList<String> providerRoutes = new ArrayList<>();
    /**
     * snapshot and routes are the same list object as providerRoutes, not copies, so a change
     * through any name shows in all.
     */
    public static final ArrayList<String> snapshot = providerRoutes;
    public static final ArrayList<String> routes = providerRoutes;

    /** 路由栈变化后重建当前子页面（供应商页显示时由 ConfigPage 挂上）。 */
    public static Function0 onChange;
    public static Function0 callback;
    public static Function0 listener;
    public static Function0 stateProvider;
    public static Function0 defaultAction;
    public static Function0 ACTION;

    private FeatureController() {
    }

    private static boolean isShown(Activity activity) {
        return PAGE_KEY.equals(NavHostManager.topLegacyKey(activity));
    }

    public static String top() {
        // An empty stack counts as the list page, so top never fails.
        return providerRoutes.isEmpty() ? ROOT : providerRoutes.get(providerRoutes.size() - 1);
    }

    private static void notifyChanged() {
        // With no hook attached, a route change rebuilds nothing.
        Function0 hook = onChange;
        if (hook != null) {
            hook.invoke();
        }
    }

    /** 打开供应商页，路由栈换成 list 加上给定的子页面（route 为 null 时只有 list）。 */
    private static void show(Activity activity, String route) {
        // show always starts from a single list entry, and a route equal to "list" is not added a
        // second time.
        providerRoutes.clear();
        providerRoutes.add(ROOT);
        if (route != null && !ROOT.equals(route)) {
            providerRoutes.add(route);
        }
        // A page already on top is only rebuilt; otherwise the page is pushed.
        if (isShown(activity)) {
            notifyChanged();
        } else {
            Navigation.pushRoute(activity, PAGE_KEY, new RouteActions(activity, 10));
        }
    }

    /** 返回上一级：先在供应商页内退一层，已在列表时关掉供应商页。 */
    public static void open(Activity activity) {
        if (isShown(activity) && providerRoutes.size() > 1) {
            providerRoutes.remove(providerRoutes.size() - 1);
            notifyChanged();
            return;
        }
        // At the list, the stack is cleared before popping so the next visit starts fresh. When
        // the page is not shown, the stack is left as it is.
        if (isShown(activity)) {
            providerRoutes.clear();
        }
        Navigation.popBack(activity);
    }

    public static void open(Activity activity, String route) {
        show(activity, route);
    }

    public static void openDefault(Activity activity) {
        show(activity, null);
    }

    public static void openFeatures(Activity activity) {
        show(activity, null);
    }

    /** 回到供应商列表；已在列表时关掉供应商页，供应商页没打开时打开它。 */
    public static void refresh(Activity activity) {
        if (!isShown(activity)) {
            show(activity, null);
            return;
        }
        // At the list, refresh closes the page; from deeper it resets to the list.
        if (providerRoutes.size() <= 1) {
            providerRoutes.clear();
            Navigation.popBack(activity);
            return;
        }
        show(activity, null);
    }

    /** 在供应商页里进入一个子页面；供应商页没打开时先打开。 */
    public static void openPage(Activity activity, String route) {
        if (!isShown(activity)) {
            show(activity, route);
            return;
        }
        // An empty stack gets the list entry first, so back returns to the list. The same route
        // pushed twice stacks twice.
        if (providerRoutes.isEmpty()) {
            providerRoutes.add(ROOT);
        }
        providerRoutes.add(route);
        notifyChanged();
    }

    /** 系统返回键：供应商页显示且不在列表时退一层，返回 true 表示已处理。 */
    public static boolean handleBack(Activity activity) {
        // Returns false at the list, so system back is left to the host.
        if (!isShown(activity) || providerRoutes.size() <= 1) {
            return false;
        }
        providerRoutes.remove(providerRoutes.size() - 1);
        notifyChanged();
        return true;
    }

    /** 供应商页的视图。 */
    public static Object query(Activity activity) {
        if (providerRoutes.isEmpty()) {
            providerRoutes.add(ROOT);
        }
        return ConfigPage.show(activity);
    }

    /** "detail:&lt;id&gt;:&lt;tab&gt;" 里的供应商 id（新建时为空串）。 */
    public static String detailId(String route) {
        if (route == null || !route.startsWith("detail:")) {
            return "";
        }
        String rest = route.substring("detail:".length());
        // The id runs up to the last colon. For example, "detail:a:b:cfg" gives "a:b", and
        // "detail:x" gives "x".
        int colon = rest.lastIndexOf(':');
        return colon < 0 ? rest : rest.substring(0, colon);
    }

    /** "detail:&lt;id&gt;:&lt;tab&gt;" 里的 tab（cfg 或 mdl），缺省为 cfg。 */
    public static String detailSuffix(String route) {
        if (route == null || !route.startsWith("detail:")) {
            return "cfg";
        }
        String rest = route.substring("detail:".length());
        int colon = rest.lastIndexOf(':');
        // Anything but "mdl" gives cfg, so "detail:x:abc" yields "cfg".
        return colon < 0 ? "cfg" : ("mdl".equals(rest.substring(colon + 1)) ? "mdl" : "cfg");
    }
}
