// Cases of app.norroren.DisposeAction that R8 merged from Compose's internals (kinds 0, 3 and default: text-link listener removal, lifecycle-owner effect disposal, lazy pinned-item/prefetch registry removal); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.merged;

import android.content.Context;
import android.view.View;
import java.lang.reflect.Field;

abstract class DisposeAction {
    int kind;

    /**
     * owner and extra are cast for each kind, so a pair of the wrong types throws
     * ClassCastException. Kind 3 clears e after calling h.
     */
    void dispose(Object owner, Object extra) {
        switch (this.kind) {
            case 0:
                ((B.g1_2) owner).c.remove((W3.c_2) extra);
                return;
            case 3:
                ((O1.b_2) owner).h();
                ((O1.f_2) extra).e = null;
                return;
            default:
                ((y.Y_2) owner).f.k(extra);
        }
    }
}
