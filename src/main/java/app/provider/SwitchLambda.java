package app.provider;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** 切换 配置 / 模型 tab，并更新返回栈里的当前条目 */
public final class SwitchLambda implements W3.c_2 {

    public final String text;
    public final FrameLayout font;
    public final X3.t_2 selection;
    public final X3.t_2 count;
    public final Activity activity;
    public final int index;

	public final X3.t_2 lineHeight;

    public SwitchLambda(int font,
			X3.t_2 weight,
			X3.t_2 size,
			X3.t_2 textSize,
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

    /**
     * Index 1 means the model tab; any other index means config.
     */
    @Override public final Object h(Object it) {
        String newTab = "mdl".equals((Integer) it == 1 ? "mdl" : "cfg") ? "mdl" : "cfg";
        // Selecting the tab already shown is a no-op, so the view is not rebuilt.
        if (newTab.equals(ProviderNavigation.currentTab())) return K3.o_2.a;
        String targetId = ProviderNavigation.resolveProviderId(text);
        ArrayList<String> backStack = ProviderNavigation.backStack;
        // The top back-stack entry is rewritten so going back returns to the tab just chosen, as
        // detail:id:mdl or detail:id:cfg.
        if (!backStack.isEmpty()) {
            backStack.set(backStack.size() - 1, "detail:" + targetId + ":" + (("mdl".equals(newTab) ? "mdl" : "cfg")));
        }
        font.removeAllViews();
		// The content area is replaced by the cached or newly built view for the tab, filling the
		// parent.
		font.addView(ProviderPages.getOrCreateView(selection, count, activity, index, lineHeight, targetId, newTab),
				new FrameLayout.LayoutParams(-1, -1));
        return K3.o_2.a;
    }
}
