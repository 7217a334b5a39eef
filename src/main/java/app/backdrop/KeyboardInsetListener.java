/*
 * Runs on every global layout pass: it fills the shared Rect with the visible window frame,
 * derives how far the content extends below it, and writes that as the container's bottom padding.
 * lastPadding is a one-element array supplied by the caller that holds the last applied value
 * across callbacks.
 */
package app.backdrop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Sets the container's bottom padding to the part of the content view
 * hidden below the visible window frame (for example by the keyboard).
 */
public final class KeyboardInsetListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View contentView;
    public final Rect visibleFrame;
    public final int[] lastPadding;
    public final ViewGroup container;

    public KeyboardInsetListener(View contentView, Rect visibleFrame, int[] lastPadding, ViewGroup container) {
        this.contentView = contentView;
        this.visibleFrame = visibleFrame;
        this.lastPadding = lastPadding;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        View content = contentView;
        Rect frame = visibleFrame;
        content.getWindowVisibleDisplayFrame(frame);
        int screenHeight = content.getHeight();
        if (screenHeight <= 0) return;
        // E.g. content height 2000 with a frame bottom of 1200 gives an inset of 800; values below
        // 1 or reaching the full height are treated as 0.
        int keyboardInset = screenHeight - frame.bottom;
        if (keyboardInset < 1 || keyboardInset >= screenHeight) keyboardInset = 0;
        // Returning when nothing changed matters because setPadding requests a new layout, which
        // fires this listener again.
        if (keyboardInset == lastPadding[0]) return;
        lastPadding[0] = keyboardInset;
        ViewGroup root = container;
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), keyboardInset);
    }
}
