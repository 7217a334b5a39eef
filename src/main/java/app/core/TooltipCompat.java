/*
 * Sets or clears a view's tooltip. API 26+ uses the platform through TooltipApi26. Older versions
 * drop an active TooltipHelper anchored to this view. Empty text also hides a pending helper and
 * removes the long-click and hover listeners; otherwise a new TooltipHelper is created for the
 * view.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.tooltip.TooltipApi26;
import app.tooltip.TooltipHelper;

public abstract class TooltipCompat {
    public static void setTooltip(View view, CharSequence content) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, content);
            return;
        }
        TooltipHelper helper = TooltipHelper.active;
        if (helper != null && helper.anchor == view) {
            TooltipHelper.setActive(null);
        }
        if (TextUtils.isEmpty(content)) {
            TooltipHelper pending = TooltipHelper.pending;
            if (pending != null && pending.anchor == view) {
                pending.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHelper(view, content);
    }
}
