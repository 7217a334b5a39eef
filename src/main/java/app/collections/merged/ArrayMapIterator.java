// Members of app.collections.ArrayMapIterator that R8 merged from library internals: the no-arg constructor (emoji2's repackaged flatbuffers Table: lazy Utf8 default, Z2.h_2, not on the build classpath) and the iterator methods of kotlin's internal kotlin.collections.builders.MapBuilder.Itr (M3.e_2: private length/presenceArray/modCount, removeEntryAt); nothing in the app calls these. Moved out unchanged; not compiled.
package app.collections.merged;

import M3.e_2;
import Z2.h_2;
import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

abstract class ArrayMapIterator {
    int index;
    int lastReturned;
    int expectedModCount;
    Object map;

    public ArrayMapIterator() {
        // h_2.f is created on the first construction only, and later constructions reuse it.
        if (h_2.f == null) {
            h_2.f = new h_2(5);
        }
    }

    /**
     * remove calls this first, so a mismatch between k and expectedModCount throws before the map
     * is touched.
     */
    public void checkForComodification() {
        if (((e_2) this.map).k != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that are marked as empty
    public void advanceToNextValid() {
        // Stops at the first slot that is not marked empty, or at i. An index already on a live
        // slot stays where it is.
        while (true) {
            int i4 = this.index;
            e_2 arrayMap = (e_2) this.map;
            // A negative entry in f marks an empty slot, so the index moves past it until a live
            // slot or the end i.
            if (i4 < arrayMap.i && arrayMap.f[i4] < 0) {
                this.index = i4 + 1;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        // This does not skip empty slots itself. It relies on index having already been moved by
        // advanceToNextValid.
        return this.index < ((e_2) this.map).i;
    }

    public void remove() {
        checkForComodification();
        // lastReturned is -1 until next() runs and again after each remove, so a second remove
        // without next() throws.
        if (this.lastReturned != -1) {
            e_2 arrayMap = (e_2) this.map;
            arrayMap.d();
            arrayMap.m(this.lastReturned);
            this.lastReturned = -1;
            // The removal changes the map's count, so the expected count is resynced to keep this
            // iterator usable.
            this.expectedModCount = arrayMap.k;
            return;
        }
        throw new IllegalStateException("Call next() before removing element from the iterator.");
    }
}
