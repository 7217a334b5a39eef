/*
 * Builds and refreshes a single provider's detail screen: a content frame showing either the
 * config form or the model list, with a Compose bottom navigation bar floating over it.
 * createLayout creates three shared Ref holders, which cache the model view, the id that view was
 * built for, and the config view. The same holders go to getOrCreateView, to the refresh action in
 * ProviderNavigation, to the attach listener and to the tab switcher, so all of them reuse and
 * replace the same views.
 */
package app.provider;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import kotlin.collections.ArraysKt;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Objects;

import app.backdrop.AnimConstants;
import app.norroren.ComposeLambdaAdapter;
import app.sheet.SheetUi;
import app.ui.ComponentStyle;
import app.ui.IndexedLabel;

public abstract class ProviderPages {

    /**
     * Position 0 is the config tab and position 1 the model tab, matching the selected index and
     * SwitchLambda's mapping.
     */
    public static final List<IndexedLabel> tabs = ArraysKt.asList(new IndexedLabel[]{
            new IndexedLabel(2131165399, "配置"),
            new IndexedLabel(2131165356, "模型")
    });

    /** 单个供应商详情页：内容区 + 底部导航栏 */
    public static FrameLayout createLayout(Activity act, String providerId, String mode) {
        FrameLayout fl = new FrameLayout(act);
        fl.setBackgroundColor(AnimConstants.backgroundColor);

        // 已被删除（或 id 无效）时给一个简单占位，避免编辑一个幽灵条目
        app.memory.ApiConfig existing = app.doll.SettingsReader.findProviderById(act, providerId);
        // An empty id means an unsaved provider, so only a nonempty id with no stored match gets
        // this placeholder, which has no navigation bar or refresh action.
        if (providerId.length() != 0 && existing == null) {
            LinearLayout col = new LinearLayout(act);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setBackgroundColor(AnimConstants.backgroundColor);
            col.addView(AnimConstants.createHeader(act, "供应商", "已不存在",
                    new FinishClickListener(act, 0)));
            col.addView(SheetUi.createLabel(act, "这个供应商已经被删除了。"));
            fl.addView(col, new FrameLayout.LayoutParams(-1, -1));
            return fl;
        }

        // Any mode other than "mdl", including null, opens the config tab.
        String other = "mdl".equals(mode) ? "mdl" : "cfg";

        // 动态获取导航栏高度
        int nbHeight = 0;
        // Any failure while reading the system dimension leaves the bar height at 0, so the layout
        // still builds.
        try {
            int resourceId = act.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int h = act.getResources().getDimensionPixelSize(resourceId);
                if (h > 0) nbHeight = h;
            }
        } catch (Throwable ignored) {}

        FrameLayout content = new FrameLayout(act);
        content.setPadding(0, 0, 0, 0);

        // 内容区底部留白（dp），导航栏高度换算后再加余量
        int overlayHeight = (int) (nbHeight / act.getResources().getDisplayMetrics().density) + 56 + 32;

        // 预先 hold 住两种 view，不重复创建
        Ref.ObjectRef cfgViewState = new Ref.ObjectRef();
        Ref.ObjectRef mdlViewState = new Ref.ObjectRef();
        Ref.ObjectRef mdlCachedId = new Ref.ObjectRef();

        content.addView(getOrCreateView(cfgViewState, mdlViewState, act, overlayHeight, mdlCachedId, providerId, other),
                new FrameLayout.LayoutParams(-1, -1));
        fl.addView(content, new FrameLayout.LayoutParams(-1, -1));

        // The action is set here as well as on attach, so a refresh is available before the first
        // attach callback.
        ProviderNavigation.refreshAction = new ImportAction(providerId, cfgViewState, mdlViewState, content, act, overlayHeight, mdlCachedId, 0);

        fl.addOnAttachStateChangeListener(new AttachListener(
                overlayHeight, cfgViewState, mdlViewState, mdlCachedId, act, content, providerId));

        // 底部导航栏浮在内容区上方
        PageContentLambda contentLambda = new PageContentLambda(
                other, providerId, content,
                cfgViewState, mdlViewState, act, overlayHeight, mdlCachedId);
        ComposeView nbView = ComponentStyle.createComposeView(act,
                new ComposableLambdaImpl(950845020, true, contentLambda));

        FrameLayout.LayoutParams nbLp = new FrameLayout.LayoutParams(-1, -2); // MATCH_PARENT 宽, WRAP_CONTENT 高
        nbLp.gravity = Gravity.BOTTOM;
        // The bar is lifted by the measured system navigation height.
        nbLp.bottomMargin = nbHeight;
        fl.addView(nbView, nbLp);

        return fl;
    }

    /**
     * For "mdl", the first ref caches the model view and the second holds the id it was built for,
     * so a different id rebuilds it. Other tabs cache the config view in the third ref, which is
     * built once and not keyed by id.
     */
    public static final View getOrCreateView(Ref.ObjectRef configView, Ref.ObjectRef configViewKey, Activity activity, int overlayHeight, Ref.ObjectRef modelCachedId, String providerId, String tab) {
        if ("mdl".equals(tab)) {
            Object existing = configView.element;
            if (existing == null || !Objects.equals(configViewKey.element, providerId)) {
                configView.element = createContentView(activity, providerId, tab, overlayHeight);
                configViewKey.element = providerId;
            }
            return (View) configView.element;
        } else {
            Object existing = modelCachedId.element;
            if (existing == null) {
                modelCachedId.element = createContentView(activity, providerId, tab, overlayHeight);
            }
            return (View) modelCachedId.element;
        }
    }

    /** 供应商 id 变化后，丢弃缓存的模型页；当前在模型 tab 时立即重建 */
    public static final void refreshView(int overlayHeight, Ref.ObjectRef configView, Ref.ObjectRef configViewKey, Ref.ObjectRef modelCachedId, Activity activity, FrameLayout content, String providerId) {
        String nextId = ProviderNavigation.resolveProviderId(providerId);
        // Nothing changes when the resolved id is empty or equals this page's id.
        if (nextId.length() == 0 || nextId.equals(providerId)) return;
        // Only the model cache is dropped and the config view stays. When the config tab is
        // showing, the model view is rebuilt on the next switch.
        configView.element = null;
        configViewKey.element = null;
        String tab = ProviderNavigation.currentTab();
        if ("mdl".equals(tab)) {
            content.removeAllViews();
            content.addView(getOrCreateView(configView, configViewKey, activity, overlayHeight, modelCachedId, nextId, tab),
                    new FrameLayout.LayoutParams(-1, -1));
        }
    }

    /** 创建特定 tab 的内容视图（配置 = 编辑表单，模型 = 模型列表） */
    public static ViewGroup createContentView(Activity ctx, String providerId, String tab, int bottomPad) {
        if ("mdl".equals(tab)) {
            // An empty id has no stored provider yet, so a static header and notice replace the
            // model list.
            if (providerId.length() == 0) {
                FrameLayout wrapper = new FrameLayout(ctx);
                LinearLayout col = new LinearLayout(ctx);
                col.setOrientation(LinearLayout.VERTICAL);
                col.setBackgroundColor(AnimConstants.backgroundColor);
                col.addView(AnimConstants.createHeader(ctx, "模型", "尚未保存",
                        new FinishClickListener(ctx, 1)));
                col.addView(SheetUi.createLabel(ctx,
                        "这个供应商还没保存，保存之后就能在这里添加模型了。"));
                wrapper.addView(col, new FrameLayout.LayoutParams(-1, -1));
                return wrapper;
            }
            // The lifecycle owner is installed before each ComposeView is created.
            ComponentStyle.installLifecycleOwner(ctx);
            ComposeLambdaAdapter content = new ComposeLambdaAdapter(ctx, providerId, bottomPad, 4);

            return ComponentStyle.createComposeView(ctx,
                    new ComposableLambdaImpl(-1820100514, true, content));
        } else {
            ComponentStyle.installLifecycleOwner(ctx);
            SlotLambda content = new SlotLambda(ctx, providerId, true, bottomPad, 0);
            return ComponentStyle.createComposeView(ctx,
                    new ComposableLambdaImpl(434448962, true, content));
        }
    }
}
