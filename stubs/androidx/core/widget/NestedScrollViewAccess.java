// Stand-in: a way in to androidx.core's NestedScrollView.getScrollRange, which the library keeps package-private and
// the app's copy of its accessibility delegate (scroll.ScrollViewAccessibilityDelegate) calls; it hands on to the real one.
package androidx.core.widget;

public final class NestedScrollViewAccess {
    private NestedScrollViewAccess() {
    }

    public static int getScrollRange(NestedScrollView view) {
        return view.getScrollRange();
    }
}
