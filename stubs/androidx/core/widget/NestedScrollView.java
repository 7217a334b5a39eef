// Stand-in for androidx.core.widget.NestedScrollView: the build takes the rest of androidx.core 1.13.1 from Maven
// Central, but the app's copy of its accessibility delegate (scroll.ScrollViewAccessibilityDelegate) calls
// getScrollRange(), which the real class keeps package-private; so this class is built from here in its place:
// the platform ScrollView, which scrolls vertically and supports nested scrolling itself.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // How far the content can scroll: child height plus its margins beyond the padded viewport; 0 without a child.
    public int getScrollRange() {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int childSize = child.getHeight();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                childSize += lp.topMargin + lp.bottomMargin;
            }
            int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            return Math.max(0, childSize - parentSpace);
        }
        return 0;
    }
}
