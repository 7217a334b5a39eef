/*
 * Holds app-wide Compose snapshot state as static MutableState fields. Each is created with
 * structural equality, so writing a value equal to the current one triggers no recomposition. Most
 * fields hold a boxed Boolean or Integer and are read and written directly. The helpers convert
 * the current index to int, store wallpaper colours only when a read produced some, and box the
 * overlay flag. WindowStateChecker writes isExpanded from its service-running check.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import static androidx.compose.runtime.SnapshotStateKt.mutableStateOf;
import static androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy;

/**
 * UI状态标志管理类
 *
 * 功能：管理UI各种状态标志
 */
public abstract class UiStateFlags {
    // 状态标志
    public static final MutableState isExpanded = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isSelected = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isChecked = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isHovered = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isPressed = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isDragging = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    /**
     * Integer literals are autoboxed to Integer, so readers should cast through Number, as
     * getCurrentIndex does.
     */
    public static final MutableState scrollOffset = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState isVisible = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isEnabled = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isFocused = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState pageIndex = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState overlayShown = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState isEditing = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());

    // 尺寸参数
    public static final MutableState minWidth = mutableStateOf(50, structuralEqualityPolicy());
    public static final MutableState maxWidth = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState maxHeight = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState cornerRadius = mutableStateOf(60, structuralEqualityPolicy());

    // 位置与变换
    public static final MutableState currentIndex = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState offsetX = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState offsetY = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState alpha = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState rotation = mutableStateOf(0, structuralEqualityPolicy());

    // 可见性控制
    public static final MutableState showHeader = mutableStateOf(Boolean.TRUE, structuralEqualityPolicy());
    public static final MutableState showFooter = mutableStateOf(Boolean.TRUE, structuralEqualityPolicy());
    public static final MutableState columnCount = mutableStateOf(1, structuralEqualityPolicy());

    public static int getCurrentIndex() {
        // Fails with ClassCastException if something other than a Number was stored in
        // currentIndex, since the raw MutableState accepts any object.
        return ((Number) currentIndex.getValue()).intValue();
    }

    /** The system wallpaper's colours last read (primary, secondary, tertiary). */
    public static final MutableState wallpaperColors = mutableStateOf(new int[0], structuralEqualityPolicy());

    /** Stores freshly read wallpaper colours; an empty read (extraction failed) keeps the current ones. */
    public static void update(int[] colors) {
        // Arrays compare by identity under structural equality, so any new non-empty array counts
        // as a change even when its contents match the stored one. Null and zero-length input
        // leave the state as it is.
        if (colors != null && colors.length > 0) {
            wallpaperColors.setValue(colors);
        }
    }

    public static void setOverlayShown(boolean shown) {
        // The flag is boxed before storing, so readers get a Boolean, as with the other flags.
        overlayShown.setValue(Boolean.valueOf(shown));
    }
}
