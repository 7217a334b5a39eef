// Cases of app.ui3.SortComparator that R8 merged from Compose's internals (kinds 2, 10 and default: the runtime's invalidation-location order, the lazy layout's value-descending and index orders); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui3.merged;

import androidx.compose.runtime.Invalidation;

import kotlin.jvm.internal.Intrinsics;

abstract class SortComparator {
    int kinds(int kind, Object obj, Object obj2) {
        switch (kind) {
            case 2:
                return Intrinsics.compare(((Invalidation) obj).getLocation(), ((Invalidation) obj2).getLocation());
            case 10:
                y.ItemWithValue item = (y.ItemWithValue) obj;
                y.ItemWithValue item2 = (y.ItemWithValue) obj2;
                // Case 10 compares the arguments swapped, so it sorts by value descending.
                return Intrinsics.compare(item2.value, item.value);
            default:
                y.IndexedItem indexedItem = (y.IndexedItem) obj;
                y.IndexedItem indexedItem2 = (y.IndexedItem) obj2;
                return Intrinsics.compare(indexedItem.getIndex(), indexedItem2.getIndex());
        }
    }
}
