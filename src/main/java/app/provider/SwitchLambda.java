/*
 * Handles a tab click from the bottom bar, where index 1 means the model tab and anything else the
 * config tab. A click on the current tab does nothing. Otherwise it rewrites the top back-stack
 * entry to "detail:<id>:<tab>" and replaces the content frame's child with that tab's cached or
 * newly built view.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** 切换 配置 / 模型 tab，并更新返回栈里的当前条目 */
public final class SwitchLambda implements Function1 {

    public final String text;
    public final FrameLayout font;
    public final Ref.ObjectRef selection;
    public final Ref.ObjectRef count;
    public final Activity activity;
    public final int index;

	public final Ref.ObjectRef lineHeight;

    public SwitchLambda(int font,
			Ref.ObjectRef weight,
			Ref.ObjectRef size,
			Ref.ObjectRef textSize,
			Activity textAlign,
			FrameLayout lineHeight,
			String content) {
        this.text = content;
        this.font = lineHeight;
        this.selection = weight;
        this.count = size;
        this.activity = textAlign;
        this.index = font;
		this.lineHeight = textSize;
    }

    @Override public final Object invoke(Object it) {
        String newTab = "mdl".equals((Integer) it == 1 ? "mdl" : "cfg") ? "mdl" : "cfg";
        if (newTab.equals(ProviderNavigation.currentTab())) return Unit.INSTANCE;
        // The back-stack entry and the view both use the id returned by
        // ProviderNavigation.resolveProviderId, not the id the page opened with.
        String targetId = ProviderNavigation.resolveProviderId(text);
        ArrayList<String> backStack = ProviderNavigation.backStack;
        // An empty back stack is left unchanged, but the view still switches.
        if (!backStack.isEmpty()) {
            backStack.set(backStack.size() - 1, "detail:" + targetId + ":" + (("mdl".equals(newTab) ? "mdl" : "cfg")));
        }
        font.removeAllViews();
		font.addView(ProviderPages.getOrCreateView(selection, count, activity, index, lineHeight, targetId, newTab),
				new FrameLayout.LayoutParams(-1, -1));
        return Unit.INSTANCE;
    }
}
