/*
 * Takes a list index as a Number, reads that element from the stored list without using it, and
 * returns null; every mode takes the same path.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListIndexAction implements Function1 {
    public final int mode;
    public final List items;

    public ListIndexAction(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a Number or the cast throws ClassCastException. An index
                // outside 0 to size minus one makes List.get throw IndexOutOfBoundsException.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
