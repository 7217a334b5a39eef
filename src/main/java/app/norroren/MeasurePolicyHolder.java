/*
 * Measure policy whose layout width and height come from h and g applied to the constraints, never
 * from the children's sizes. Kind 0 measures every child with the same constraints and places each
 * one at the origin. Any other kind measures nothing and passes the shared EMPTY_POLICY block as
 * its placement.
 */
package app.norroren;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Measure policies that size the layout from the incoming constraints.
 * kind 0 measures every child and places it at the origin; kind 1 places nothing.
 */
public final class MeasurePolicyHolder extends JavaMeasurePolicy {

    public static final Function1 EMPTY_POLICY = JavaMeasurePolicy.PLACE_NOTHING;

    /**
     * ROW_POLICY uses kind 0 and COLUMN_POLICY uses kind 1, so neither arranges children along an
     * axis.
     */
    public static final MeasurePolicyHolder ROW_POLICY = new MeasurePolicyHolder(0);

    public static final MeasurePolicyHolder COLUMN_POLICY = new MeasurePolicyHolder(1);

    public final int kind;

    public MeasurePolicyHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult c(MeasureScope $this$MeasurePolicy, List measurables, long constraints) {
        switch (kind) {
            case 0: {
                // Sized up front to the child count. Children are measured in list order with the
                // incoming constraints unchanged.
                ArrayList placeables = new ArrayList(measurables.size());
                int length = measurables.size();
                for (int i = 0; i < length; i++) {
                    placeables.add(measure((Measurable) measurables.get(i), constraints));
                }
                int max = h(constraints);
                int maxIntrinsicWidth = g(constraints);
                ChildrenPlacer children = new ChildrenPlacer(0, placeables);
                MeasureResult result = $this$MeasurePolicy.layout(max, maxIntrinsicWidth, Collections.emptyMap(), children);
                return result;
            }
            // Children are never measured on this path.
            default: {
                int max = h(constraints);
                int maxIntrinsicWidth = g(constraints);
                Function1 empty = EMPTY_POLICY;
                MeasureResult result = $this$MeasurePolicy.layout(max, maxIntrinsicWidth, Collections.emptyMap(), empty);
                return result;
            }
        }
    }
}
