// Cases of app.ui.ColumnOptionsSection that R8 merged from Compose foundation's internals (variants 2-4: a restart lambda of K1.d, the lazy-list and lazy-grid item-provider Item content lambdas); nothing in the app constructs these variants. Moved out unchanged; not compiled.
package app.ui.merged;

import Q.Composer;
import K3.Unit;

abstract class ColumnOptionsSection {
    /**
     * Dispatches on the variant field. kind is not read, and any variant outside 2 to 4 returns
     * null.
     */
    Object variants2_4(int kind) {
        if (variant == 2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // The flags handed on always have their lowest bit set, whatever value holds.
            int updated = Q.r.G(this.value | 1);
            ((K1.d) this.target).a(updated, composer);
            return Unit.INSTANCE;
        }
        if (variant == 3) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                w.i_2 provider = (w.i_2) this.target;
                // value is a global index; subtracting the interval start gives the index within
                // that interval.
                y.i_2 interval = provider.b.b.c(this.value);
                ((w.g_2) interval.c).c.d(provider.c, Integer.valueOf(this.value - interval.a), composer, 0);
            } else {
                composer.Y();
            }
            return Unit.INSTANCE;
        }
        if (variant == 4) {
            Composer composer = (Composer) obj;
            int flags = ((Number) obj2).intValue();
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                // The same global-to-local conversion applies here: value 12 in an interval
                // starting at 10 gives local index 2.
                y.i_2 interval = ((x.h_2) this.target).b.c.c(this.value);
                int index = this.value;
                ((x.f_2) interval.c).d.d(x.i_2.a, index - interval.a, composer, 6);
            } else {
                composer.Y();
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
