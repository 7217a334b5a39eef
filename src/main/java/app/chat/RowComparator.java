/*
 * Orders either Row objects or JSONObject entries, depending on kind.
 */
package app.chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.json.JSONObject;

// kind 0: pinned rows first; otherwise JSON objects by "updated", newest first
public final class RowComparator implements Comparator {
    public final int kind;

    public RowComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                // o2 is passed first so pinned rows (true) sort before unpinned ones.
                return ComparisonsKt.compareValues(((Row) o2).pinned, ((Row) o1).pinned);
            default:
                // A missing "updated" counts as 0.
                return ComparisonsKt.compareValues(((JSONObject) o2).optLong("updated", 0L), ((JSONObject) o1).optLong("updated", 0L));
        }
    }
}
