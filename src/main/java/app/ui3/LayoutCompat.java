/*
 * Static helpers that create or configure platform text-layout objects: builder factories, a
 * line-break setter, and a boring-layout path made of a metrics probe and a constructor that
 * consumes those metrics.
 */
package app.ui3;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class LayoutCompat {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder b, LineBreakConfig config) {
        b.setLineBreakConfig(config);
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint,
            TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot be laid out as one boring line; otherwise a new
        // Metrics, because no reusable instance is passed in.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth,
            Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt,
            int ellipsizedWidth) {
        // Line spacing is fixed at multiplier 1.0 with no extra, and fallback line spacing is on,
        // matching the probe in getBoringMetrics.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }
}
