package app.norroren;

import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement block that places each measured child at the origin.
 *
 * mode 0 = place with {@code PlacementScope.place}
 * other  = place with {@code PlacementScope.placeRelative}
 */
public final class ChildrenPlacer implements Function1 {
    public final int mode;
    public final ArrayList children;

    public ChildrenPlacer(int mode, ArrayList children) {
        this.mode = mode;
        this.children = children;
    }

    /**
     * Places every child at 0,0 in list order, so later children are drawn over earlier ones. An
     * empty list places nothing.
     */
    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Placeable.PlacementScope placement = (Placeable.PlacementScope) obj;
        int i = 0;
        switch (mode) {
            case 0:
                {
                    ArrayList layoutFrame = this.children;
                    int frameCount = layoutFrame.size();
                    while (i < frameCount) {
                        // place is used for mode 0; placeRelative is used for every other mode.
                        placement.place((Placeable) layoutFrame.get(i), 0, 0, 0.0f);
                        i++;
                    }
                }
                return Unit.INSTANCE;
            default:
                {
                    ArrayList children = this.children;
                    int childCount = children.size();
                    while (i < childCount) {
                        placement.placeRelative((Placeable) children.get(i), 0, 0, 0.0f);
                        i++;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
