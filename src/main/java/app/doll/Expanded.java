/*
 * Immutable pair of an item list and an ImportError that may be null. equals compares the items
 * with equals and the error by identity, which is exact for enum constants. hashCode multiplies
 * the items' hash by 31 and adds the error's hash, using 0 for a null error, so equal values hash
 * alike. equals and hashCode both call methods on items, so items must not be null.
 */
package app.doll;

import java.util.List;

public final class Expanded {
    public final Object items;
    public final ImportError error;

    public Expanded(List items, ImportError error) {
        this.items = items;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Expanded)) {
            return false;
        }
        Expanded expanded = (Expanded) obj;
        return this.items.equals(expanded.items) && this.error == expanded.error;
    }

    @Override
    public final int hashCode() {
        return (this.items.hashCode() * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "Expanded(items=" + this.items + ", error=" + this.error + ")";
    }
}
