/*
 * Gives a NestedScrollView the accessibility behaviour of a vertical ScrollView. Events and node
 * info report the ScrollView class name and scroll position, and nodes offer backward/up and
 * forward/down actions depending on where the view can still move. performAccessibilityAction
 * scrolls by one page. Scroll range comes from NestedScrollViewAccess, and the methods cast the
 * host view, so the delegate belongs only on a NestedScrollView.
 */
package scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.NestedScrollViewAccess;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityEvent.setClassName(ScrollView.class.getName());
        boolean scrollable = true;
        // The event is scrollable only when the content is taller than the viewport, which gives a
        // positive range.
        if (NestedScrollViewAccess.getScrollRange(nestedScrollView) <= 0) {
            scrollable = false;
        }
        accessibilityEvent.setScrollable(scrollable);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(NestedScrollViewAccess.getScrollRange(nestedScrollView));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityNodeInfoCompat.setClassName("android.widget.ScrollView");
        // Disabled views, and views with nothing to scroll, offer no scroll actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = NestedScrollViewAccess.getScrollRange(nestedScrollView);
            if (scrollRange > 0) {
                accessibilityNodeInfoCompat.setScrollable(true);
                // Backward is offered only when not at the top, and forward only when short of the
                // range, so a view at the top offers only forward.
                if (nestedScrollView.getScrollY() > 0) {
                    accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                    accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                    accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions the base delegate handles take priority; the rest are handled here only for an
        // enabled view.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (nestedScrollView.isEnabled()) {
            int height = nestedScrollView.getHeight();
            Rect rect = new Rect();
            // Without a transform, the on-screen visible height replaces the full height, so a
            // partly clipped view pages by what is visible.
            if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                height = rect.height();
            }
            // 4096 is the standard forward-scroll action id and 8192 the backward one. Forward and
            // scroll-down fall through to the paging code below.
            if (i != 4096) {
                // Scroll backward / up by one page.
                if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                    // Example: a height of 1000 with 20 px top and bottom padding gives a 960 px
                    // page, and from scrollY 100 the target is max(-860, 0) = 0, a scroll of -100.
                    // The horizontal offset is also scrolled back to 0.
                    int pageHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    int max = Math.max(nestedScrollView.getScrollY() - pageHeight, 0);
                    if (max != nestedScrollView.getScrollY()) {
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY());
                        return true;
                    }
                    return false;
                }
                if (i != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }
            // Scroll forward / down by one page.
            int pageHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
            int scrollY = nestedScrollView.getScrollY() + pageHeight;
            int scrollRange = NestedScrollViewAccess.getScrollRange(nestedScrollView);
            // The target is capped at the scroll range, and false is returned when the view is
            // already at the end.
            if (scrollY > scrollRange) {
                scrollY = scrollRange;
            }
            if (scrollY != nestedScrollView.getScrollY()) {
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), scrollY - nestedScrollView.getScrollY());
                return true;
            }
        }
        return false;
    }
}
