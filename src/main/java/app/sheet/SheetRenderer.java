package app.sheet;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import u.b0_2;
import u.u_2;
import u.w_2;

import pointer.input.L_2;

// Kind 0 maps a tap on the chart to the nearest point; other kinds place the children of a column layout.
public final class SheetRenderer implements Function1 {
    /**
     * 0 selects the tap-to-point mapping; any other value places the children of a column.
     */
    public final int $kind;
    public final Object $primary;
    public final Object $source;
    public final int $count;
    public final Object $secondary;
    public final Object $values;

    public SheetRenderer(int count, int kind, Object primary, Object source, Object secondary, Object values) {
        this.$kind = kind;
        this.$primary = primary;
        this.$source = source;
        this.$count = count;
        this.$secondary = secondary;
        this.$values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                Offset it = (Offset) obj;
                Function3 function3 = (Function3) this.$primary;
                if (function3 != null) {
                    L_2 pointerInput = (L_2) (PointerInputScope) this.$source;
                    float paddingPx = 8 * pointerInput.b();
                    // Width is the high 32 bits of the packed pointer-input size, with the same 8
                    // dp inset on each side as the chart drawing.
                    float rightEdge = ((int) (pointerInput.B >> 32)) - (8 * pointerInput.b());
                    int n = this.$count;
                    float chartWidth = rightEdge - paddingPx;
                    // The step must match the drawing's spacing so a tap lands on the nearest
                    // drawn point; a single point or non-positive width falls back to 1 to avoid
                    // dividing by zero.
                    float stepWidth = n > 1 ? (chartWidth / (n - 1)) : 1f;
                    if (stepWidth <= 0) stepWidth = 1f;
                    float tapX = Float.intBitsToFloat((int) (it.a >> 32));
                    // Rounding picks the nearest point; taps outside the chart are clamped to the
                    // first or last index.
                    int index = Math.round((tapX - paddingPx) / stepWidth);
                    if (index < 0) index = 0;
                    // With a count of 0 this leaves index at -1, which is passed to the callback
                    // as is.
                    if (index >= n) index = n - 1;
                    String[] strArr = (String[]) this.$secondary;
                    // Labels are used only when there is exactly one per point; otherwise the
                    // callback gets a null label.
                    String displayLabel = (strArr != null && strArr.length == n) ? strArr[index] : null;
                    float valueAt = SheetUi.safeValueAt(index, (float[]) this.$values);
                    function3.invoke(index, valueAt, displayLabel);
                }
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope receiver = (Placeable.PlacementScope) obj;
                Placeable[] placeables = (Placeable[]) this.$primary;
                int index = 0;
                for (Placeable childAt : placeables) {
                    int next = index + 1;
                    Intrinsics.checkNotNull(childAt);
                    Object param = childAt.x();
                    b0_2 parentData = param instanceof b0_2 ? (b0_2) param : null;
                    LayoutDirection layoutDirection = ((MeasureScope) this.$secondary).getLayoutDirection();
                    u_2 policy = (u_2) this.$source;
                    w_2 alignment = parentData != null ? parentData.c : null;
                    int crossSize = this.$count;
                    int x;
                    // The child's own alignment from its parent data wins over the column's
                    // default horizontal alignment.
                    if (alignment != null) {
                        x = alignment.a.a(childAt.d, crossSize, layoutDirection);
                    } else {
                        x = policy.b.a(childAt.d, crossSize, layoutDirection);
                    }
                    // Vertical positions were computed ahead of time, one per child in the same
                    // order as the placeables.
                    Placeable.PlacementScope.g(receiver, childAt, x, ((int[]) this.$values)[index]);
                    index = next;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
