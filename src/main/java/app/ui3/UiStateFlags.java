package app.ui3;

import Q.i0_2;

/**
 * UI状态标志管理类
 *
 * 功能：管理UI各种状态标志
 */
public abstract class UiStateFlags {
    // 状态标志
    public static final i0_2 isExpanded = Q.r.w(Boolean.FALSE);
    public static final i0_2 isSelected = Q.r.w(Boolean.FALSE);
    public static final i0_2 isChecked = Q.r.w(Boolean.FALSE);
    public static final i0_2 isHovered = Q.r.w(Boolean.FALSE);
    public static final i0_2 isPressed = Q.r.w(Boolean.FALSE);
    public static final i0_2 isDragging = Q.r.w(Boolean.FALSE);
    /**
     * The numeric holders start as Integer; readers that cast to Number rely on writers storing
     * numbers.
     */
    public static final i0_2 scrollOffset = Q.r.w(0);
    public static final i0_2 isVisible = Q.r.w(Boolean.FALSE);
    public static final i0_2 isEnabled = Q.r.w(Boolean.FALSE);
    public static final i0_2 isFocused = Q.r.w(Boolean.FALSE);
    public static final i0_2 pageIndex = Q.r.w(0);
    public static final i0_2 overlayShown = Q.r.w(Boolean.FALSE);
    public static final i0_2 isEditing = Q.r.w(Boolean.FALSE);

    // 尺寸参数
    public static final i0_2 minWidth = Q.r.w(50);
    public static final i0_2 maxWidth = Q.r.w(100);
    public static final i0_2 maxHeight = Q.r.w(100);
    public static final i0_2 cornerRadius = Q.r.w(60);

    // 位置与变换
    public static final i0_2 currentIndex = Q.r.w(0);
    public static final i0_2 offsetX = Q.r.w(0);
    public static final i0_2 offsetY = Q.r.w(0);
    public static final i0_2 alpha = Q.r.w(100);
    public static final i0_2 rotation = Q.r.w(0);

    // 可见性控制
    public static final i0_2 showHeader = Q.r.w(Boolean.TRUE);
    public static final i0_2 showFooter = Q.r.w(Boolean.TRUE);
    public static final i0_2 columnCount = Q.r.w(1);

    public static int getCurrentIndex() {
        // Throws ClassCastException if a non-Number was stored in currentIndex.
        return ((Number) currentIndex.getValue()).intValue();
    }

    public static void setOverlayShown(boolean shown) {
        overlayShown.setValue(Boolean.valueOf(shown));
    }
}
