package app.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltip for views below API 26: shown on long click or after hovering, hidden after a timeout,
 * on hover exit or when the anchor leaves the window. {@link #active} is the helper waiting to
 * show on hover, {@link #pending} the one whose tooltip is on screen.
 */
public final class TooltipHelper implements View.OnLongClickListener, View.OnHoverListener,
        View.OnAttachStateChangeListener {
    private static final long LONG_CLICK_HIDE_TIMEOUT_MS = 2500;
    private static final long HOVER_HIDE_TIMEOUT_MS = 15000;
    private static final long HOVER_HIDE_TIMEOUT_SHORT_MS = 3000;

    /**
     * Static, so across the process at most one helper waits to show on hover and at most one has
     * its tooltip on screen.
     */
    public static TooltipHelper active;
    public static TooltipHelper pending;

    public final View anchor;
    private final CharSequence content;
    private final int hoverSlop;
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            show(false);
        }
    };
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private int anchorX;
    private int anchorY;
    private boolean fromTouch;
    private boolean forceNextChangeSignificant;
    private PopupWindow popup;

    public TooltipHelper(View anchor, CharSequence content) {
        this.anchor = anchor;
        this.content = content;
        this.hoverSlop = ViewConfiguration.get(anchor.getContext()).getScaledHoverSlop();
        // True so the first hover move always counts as significant and schedules a show.
        this.forceNextChangeSignificant = true;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    /** Cancels the scheduled show of the current helper and schedules the given one, if any. */
    public static void setActive(TooltipHelper helper) {
        if (active != null) {
            active.anchor.removeCallbacks(active.showRunnable);
        }
        active = helper;
        if (helper != null) {
            helper.anchor.postDelayed(helper.showRunnable, ViewConfiguration.getLongPressTimeout());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click anchors the tooltip at the view's centre, not at the touch point.
        anchorX = v.getWidth() / 2;
        anchorY = v.getHeight() / 2;
        show(true);
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        // While a long-click tooltip is showing, hover events are ignored so a hover exit cannot
        // hide it early.
        if (popup != null && fromTouch) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) anchor.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With touch exploration on, hovers never show or hide tooltips.
        if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_MOVE:
                // Each significant move cancels and reposts the show, so it fires only after the
                // pointer rests for the long-press timeout.
                if (anchor.isEnabled() && popup == null && updateAnchorPos(event)) {
                    setActive(this);
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                // The next hover into the view then counts as significant wherever it starts.
                forceNextChangeSignificant = true;
                hide();
                break;
            default:
                break;
        }
        // Returns false so the view's own hover handling still runs.
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        hide();
    }

    void show(boolean fromTouch) {
        // A delayed show can fire after the anchor has left its window; no popup is shown then.
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        // Cancels any scheduled hover show, this one's included, and hides another helper's
        // tooltip, so only one is on screen.
        setActive(null);
        if (pending != null) {
            pending.hide();
        }
        pending = this;
        this.fromTouch = fromTouch;
        Context context = anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextColor(Color.WHITE);
        text.setMaxLines(3);
        int padH = (int) (16 * density);
        int padV = (int) (6.5f * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6616161);
        background.setCornerRadius(2 * density);
        text.setBackground(background);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tooltip's top lands anchorY + offsetY below the anchor's top. Example: height 100,
        // anchorY 50, density 2, long click: offsetY 128, y offset 50 - 100 + 128 = 78.
        int offsetY = (int) ((fromTouch ? 64 : 16) * density);
        popup.showAsDropDown(anchor, anchorX - anchor.getWidth() / 2, anchorY - anchor.getHeight() + offsetY, Gravity.START);
        // Registered only while shown, so detaching the anchor hides the popup; hide removes the
        // listener again.
        anchor.addOnAttachStateChangeListener(this);
        long timeout;
        if (fromTouch) {
            timeout = LONG_CLICK_HIDE_TIMEOUT_MS;
        } else if ((anchor.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
            // Hover timeouts subtract the long-press delay already spent hovering; with a 400 ms
            // long-press timeout the tooltip stays 2600 ms, or 14600 ms without low profile.
            timeout = HOVER_HIDE_TIMEOUT_SHORT_MS - ViewConfiguration.getLongPressTimeout();
        } else {
            timeout = HOVER_HIDE_TIMEOUT_MS - ViewConfiguration.getLongPressTimeout();
        }
        // Replaces any earlier hide timer, so a repeated show gets the full timeout.
        anchor.removeCallbacks(hideRunnable);
        anchor.postDelayed(hideRunnable, timeout);
    }

    public void hide() {
        // Only the helper owning the on-screen tooltip dismisses it; any other just clears its own
        // scheduled show and hide timer.
        if (pending == this) {
            pending = null;
            if (popup != null) {
                popup.dismiss();
                popup = null;
                // Reset so the next hover move schedules a show even within the slop.
                forceNextChangeSignificant = true;
                anchor.removeOnAttachStateChangeListener(this);
            }
        }
        if (active == this) {
            setActive(null);
        }
        anchor.removeCallbacks(hideRunnable);
    }

    /** Takes the hover position as the new anchor point when it moved farther than the hover slop. */
    private boolean updateAnchorPos(MotionEvent event) {
        int newAnchorX = (int) event.getX();
        int newAnchorY = (int) event.getY();
        // Example: hoverSlop 16, old point (10, 10), new (20, 30): dy 20 exceeds 16, so the anchor
        // moves.
        if (forceNextChangeSignificant
                || Math.abs(newAnchorX - anchorX) > hoverSlop
                || Math.abs(newAnchorY - anchorY) > hoverSlop) {
            anchorX = newAnchorX;
            anchorY = newAnchorY;
            forceNextChangeSignificant = false;
            return true;
        }
        return false;
    }
}
