package app.provider;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * 供应商详情页的 tab 与返回。路由栈与 FeatureController 共用。
 */
public final class ProviderNavigation {
    /**
     * This is the same list object as FeatureController.providerRoutes, so a push or pop through
     * either is seen by both.
     */
    public static final ArrayList<String> backStack = FeatureController.providerRoutes;

    /** 当前详情页的刷新动作（供应商 id 变化后重建模型页），详情页挂在窗口上时有效。 */
    public static Function0 refreshAction;

    private ProviderNavigation() {
    }

    /** 栈顶详情页的 tab：cfg 或 mdl。 */
    public static String currentTab() {
        return FeatureController.detailSuffix(FeatureController.top());
    }

    /** 栈顶详情页指向的供应商 id；栈顶不是带 id 的详情页时返回 fallback。 */
    public static String resolveProviderId(String fallback) {
        String id = FeatureController.detailId(FeatureController.top());
        // An empty id means the top route carries none, and fallback is returned as given.
        return id.length() != 0 ? id : fallback;
    }

    public static void goBack(Activity activity) {
        FeatureController.open(activity);
    }
}
