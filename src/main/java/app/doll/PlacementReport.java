/*
 * Holds the result of sorting file groups into slot roles: a map from SlotRole to its list of
 * FileGroups, plus extras, loose and warning lists. The query methods read only that map.
 * hasMultiRoleSlot and findMultiGroupSlots walk the slots in SlotAssigner.slotOrder, so a role
 * absent from that order is never reported. Equality and hashing cover all four fields.
 */
package app.doll;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlacementReport {
    public final Map bySlot;
    public final Object extras;
    public final List loose;
    public final List warnings;

    public PlacementReport(Map bySlot, List extras, List loose, List warnings) {
        this.bySlot = bySlot;
        this.extras = extras;
        this.loose = loose;
        this.warnings = warnings;
    }

    /** The file groups placed so far, by slot role; empty when nothing was recognised. */
    public final Map items() {
        // Returns the map itself, not a copy, so changes made through it show up in this report.
        return this.bySlot;
    }

    public final boolean hasIdleFiles() {
        // Looks only at the first group in the IDLE list. [emptyGroup, fullGroup] gives false and
        // [fullGroup] gives true; a missing or empty list gives false.
        List list = (List) this.bySlot.get(SlotRole.IDLE);
        FileGroup fileGroup = list != null ? (FileGroup) CollectionsKt.firstOrNull(list) : null;
        return fileGroup != null && !fileGroup.files.isEmpty();
    }

    // True when some slot holds at least two groups that each have two or more files.
    public final boolean hasMultiRoleSlot() {
        // Stops at the first slot in slotOrder that qualifies. Example: groups of 3, 1 and 2 files
        // count 2 and return true, while groups of 2 and 1 files count 1.
        List<SlotRole> slotOrder = SlotAssigner.slotOrder;
        for (SlotRole slotRole : slotOrder) {
            List list = (List) this.bySlot.get(slotRole);
            int size2;
            if (list != null) {
                List list2 = list;
                if (list2.isEmpty()) {
                    size2 = 0;
                } else {
                    Iterator iterator = list2.iterator();
                    size2 = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((FileGroup) next).files.size() >= 2) {
                            size2++;
                            // Guards the counter against wrapping past Integer.MAX_VALUE.
                            if (size2 < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                }
            } else {
                size2 = 0;
            }
            if (size2 >= 2) {
                return true;
            }
        }
        return false;
    }

    public final ArrayList findMultiGroupSlots() {
        Iterable slotOrder = SlotAssigner.slotOrder;
        ArrayList arrayList = new ArrayList();
        for (Object next : slotOrder) {
            List list = (List) this.bySlot.get((SlotRole) next);
            // Counts groups whatever their size, so two one-file groups qualify here but not in
            // hasMultiRoleSlot. A slot with no list counts as 0.
            if ((list != null ? list.size() : 0) > 1) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PlacementReport) && this.bySlot.equals(((PlacementReport) other).bySlot) && this.extras.equals(((PlacementReport) other).extras) && this.loose.equals(((PlacementReport) other).loose) && this.warnings.equals(((PlacementReport) other).warnings);
    }

    public int hashCode() {
        return (((((this.bySlot.hashCode() * 31) + this.extras.hashCode()) * 31) + this.loose.hashCode()) * 31) + this.warnings.hashCode();
    }

    public String toString() {
        return "Result(bySlot=" + this.bySlot + ", extras=" + this.extras + ", loose=" + this.loose + ", warnings=" + this.warnings + ")";
    }

}
