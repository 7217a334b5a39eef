package app.tooltip;

import android.view.View;

/**
 * Platform tooltips, API 26 and above.
 */
public final class TooltipApi26 {
    private TooltipApi26() {
    }

    /**
     * Only for API 26 and above; View.setTooltipText does not exist below that.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
