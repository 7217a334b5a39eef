package app.style;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui3.SettingsState;

import java.util.WeakHashMap;

/**
 * Applies the custom font colour (SettingsState.fontColor, 0 for none) to the text views of an
 * activity; views keeps each recoloured view's own colour so a cleared colour restores it.
 */
public final class FontApplier {
    /**
     * Weak keys let views that are gone be collected along with their saved colour.
     */
    public static final WeakHashMap<TextView, Integer> views = new WeakHashMap<>();

    private FontApplier() {
    }

    public static void apply(Activity activity) {
        int color = ((Number) SettingsState.fontColor.getValue()).intValue();
        apply(activity.getWindow().getDecorView(), color);
    }

    private static void apply(View view, int color) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only the first colour seen is saved, so later calls do not record the custom colour
            // as the original.
            if (!views.containsKey(text)) {
                views.put(text, text.getCurrentTextColor());
            }
            // 0 means no custom colour and restores the saved one, so a colour value of 0 cannot
            // be chosen.
            text.setTextColor(color != 0 ? color : views.get(text));
        }
        // This covers the views present now; views added later keep their colour until apply runs
        // again.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), color);
            }
        }
    }
}
