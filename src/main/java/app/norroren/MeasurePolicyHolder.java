package app.norroren;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policies that size the layout from the incoming constraints.
 * kind 0 measures every child and places it at the origin; kind 1 places nothing.
 */
public final class MeasurePolicyHolder implements C0.O_2 {

    public static final o.E_2 EMPTY_POLICY = new o.E_2(1);

    public static final MeasurePolicyHolder ROW_POLICY = new MeasurePolicyHolder(0);

    public static final MeasurePolicyHolder COLUMN_POLICY = new MeasurePolicyHolder(1);

    public final int kind;

    public MeasurePolicyHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final C0.P_2 c(C0.Q_2 $this$MeasurePolicy, List measurables, long constraints) {
        switch (kind) {
            // Every child is measured with the layout's own constraints, so a child can never
            // change the layout's size.
            case 0: {
                ArrayList placeables = new ArrayList(measurables.size());
                int length = measurables.size();
                for (int i = 0; i < length; i++) {
                    placeables.add(((C0.N_2) measurables.get(i)).f(constraints));
                }
                // The size is the constraints' maximums as returned by h and g; with unbounded
                // maximums this would not be a finite size.
                int max = b1.a_2.h(constraints);
                int maxIntrinsicWidth = b1.a_2.g(constraints);
                ChildrenPlacer children = new ChildrenPlacer(0, placeables);
                C0.P_2 result = $this$MeasurePolicy.b0(max, maxIntrinsicWidth, L3.v_2.d, children);
                return result;
            }
            // Any kind other than 0 measures no children, so its measurables are never placed.
            default: {
                int max = b1.a_2.h(constraints);
                int maxIntrinsicWidth = b1.a_2.g(constraints);
                o.E_2 empty = EMPTY_POLICY;
                C0.P_2 result = $this$MeasurePolicy.b0(max, maxIntrinsicWidth, L3.v_2.d, empty);
                return result;
            }
        }
    }
}
