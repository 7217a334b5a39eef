/*
 * Keeps ProviderNavigation.refreshAction pointing at this detail page's refresh only while the
 * page's root view is attached. Attaching installs a kind-1 ImportAction built from the same
 * shared view-cache refs, content frame, padding and provider id that createLayout uses. Detaching
 * clears the action.
 */
package app.provider;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Ref;

/** 详情页挂到窗口时注册刷新回调，离开窗口时清除 */
public final class AttachListener implements View.OnAttachStateChangeListener {

    public final String text;
    public final Ref.ObjectRef selection;
    public final Ref.ObjectRef count;
    public final FrameLayout done;
    public final Activity activity;
    public final int index;
	public final Ref.ObjectRef message;

    /**
     * Argument order follows the call in ProviderPages.createLayout: padding, the three view-cache
     * refs, the activity, the content frame, then the provider id.
     */
    public AttachListener(int text,
			Ref.ObjectRef font,
			Ref.ObjectRef weight,
			Ref.ObjectRef size,
			Activity textSize,
			FrameLayout textAlign,
			String lineHeight) {
        this.text = lineHeight;
        this.selection = font;
        this.count = weight;
        this.done = textAlign;
        this.activity = textSize;
        this.index = text;
		this.message = size;
    }

    @Override public final void onViewAttachedToWindow(View v) {
        ProviderNavigation.refreshAction = new ImportAction(text, selection, count, done, activity, index, message, 1);
    }

    @Override public final void onViewDetachedFromWindow(View v) {
        // Clears whatever action is installed, even one another page set after this one.
        ProviderNavigation.refreshAction = null;
    }
}
