/*
 * Comparator that sorts Map.Entry objects by their Double value, largest first;
 * MemoryRanker.search uses it to order scored titles.
 */
package app.memory;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/** Orders map entries by their Double value, highest first. */
public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object otherEntry) {
        Double left = (Double) ((Map.Entry) obj).getValue();
        Double right = (Double) ((Map.Entry) otherEntry).getValue();
        // Arguments are swapped for descending order, so 0.9 sorts before 0.4.
        return ComparisonsKt.compareValues(right, left);
    }
}
