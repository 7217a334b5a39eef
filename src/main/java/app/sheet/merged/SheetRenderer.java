// Cases of app.sheet.SheetRenderer that R8 merged from Compose foundation's internals (the default kind: ColumnMeasurePolicy's placement of children, reading the internal RowColumnParentData, its CrossAxisAlignment and the policy's private horizontal alignment); nothing in the app constructs this kind (SheetPointerHandler builds kind 0). Moved out unchanged; not compiled.
package app.sheet.merged;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import u.b0_2;
import u.u_2;
import u.w_2;

/**
 * Fields used by this kind: $primary holds the placeables, $source the policy, $secondary the
 * measure scope, $count the cross-axis size, and $values one y position per placeable.
 */
abstract class SheetRenderer {
    int $kind;
    Object $primary;
    Object $source;
    int $count;
    Object $secondary;
    Object $values;

    Object invoke(Object obj) {
        switch (this.$kind) {
            default: {
                Placeable.PlacementScope receiver = (Placeable.PlacementScope) obj;
                Placeable[] placeables = (Placeable[]) this.$primary;
                int index = 0;
                for (Placeable childAt : placeables) {
                    int next = index + 1;
                    // A null placeable throws here instead of being skipped.
                    Intrinsics.checkNotNull(childAt);
                    Object param = childAt.x();
                    // Parent data of any other type counts as none, so the column's default
                    // alignment applies.
                    b0_2 parentData = param instanceof b0_2 ? (b0_2) param : null;
                    // The layout direction is read per child although it is the same for all.
                    // Alignments use it to mirror positions in right-to-left layouts.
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
                    // index follows the loop, so $values must hold at least as many entries as
                    // there are placeables.
                    index = next;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
