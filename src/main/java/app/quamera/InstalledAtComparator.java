/*
 * Compares two InstalledModel objects by installedAt only.
 */
package app.quamera;

import java.util.Comparator;

/** Orders installed packs newest first. */
public final class InstalledAtComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapped arguments give descending order; non-InstalledModel inputs throw
        // ClassCastException.
        return Long.compare(((InstalledModel) obj2).installedAt, ((InstalledModel) obj).installedAt);
    }
}
