// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (androidx.core, an Android-only AAR not on the classpath).
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo mInfo;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.mInfo = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return mInfo;
    }

    public void setClassName(CharSequence className) {
        mInfo.setClassName(className);
    }

    public void setScrollable(boolean scrollable) {
        mInfo.setScrollable(scrollable);
    }

    public void addAction(AccessibilityActionCompat action) {
        mInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) action.mAction);
    }

    public static class AccessibilityActionCompat {
        public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
        public static final AccessibilityActionCompat ACTION_SCROLL_UP =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
        public static final AccessibilityActionCompat ACTION_SCROLL_DOWN =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);

        final Object mAction;

        AccessibilityActionCompat(Object action) {
            this.mAction = action;
        }

        public int getId() {
            return ((AccessibilityNodeInfo.AccessibilityAction) mAction).getId();
        }
    }
}
