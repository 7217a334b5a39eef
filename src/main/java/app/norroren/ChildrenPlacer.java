package app.norroren;

import java.util.ArrayList;

/**
 * Placement block that places each measured child at the origin.
 *
 * mode 0 = place with {@code C0.c0_2.k}
 * other  = place with {@code C0.c0_2.g}
 */
public final class ChildrenPlacer implements W3.c_2 {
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
    public final Object h(Object obj) {
        int mode = this.mode;
        C0.c0_2 placement = (C0.c0_2) obj;
        int i = 0;
        switch (mode) {
            case 0:
                {
                    ArrayList layoutFrame = this.children;
                    int i2 = layoutFrame.size();
                    while (i < i2) {
                        // k is used for mode 0; g is used for every other mode.
                        C0.c0_2.k(placement, (C0.d0_2) layoutFrame.get(i), 0, 0);
                        i++;
                    }
                }
                return K3.o_2.a;
            default:
                {
                    ArrayList children = this.children;
                    int i3 = children.size();
                    while (i < i3) {
                        C0.c0_2.g(placement, (C0.d0_2) children.get(i), 0, 0);
                        i++;
                    }
                }
                return K3.o_2.a;
        }
    }
}
