package app.quamera;

import java.util.Comparator;

import app.core.m4_2;

/** Orders installed packs newest first. */
public final class InstalledAtComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, comparing the second item's installedAt to the first's, so
        // larger timestamps sort first.
        return m4_2.a(((InstalledModel) obj2).installedAt, ((InstalledModel) obj).installedAt);
    }
}
