package app.collections;

import M3.e_2;
import Z2.h_2;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Iterator state over a map object; expectedModCount must match the map's k or every checked call
 * throws.
 */
public abstract class ArrayMapIterator {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public ArrayMapIterator() {
        if (h_2.f == null) {
            h_2.f = new h_2(5);
        }
    }

    // Reads a short at the given offset when the map holds a buffer; 0 past the limit
    public int readShort(int i4) {
        // Offsets at or beyond expectedModCount read as 0, and an in-range read is relative to
        // lastReturned.
        if (i4 < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i4);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((e_2) this.map).k != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that are marked as empty
    public void advanceToNextValid() {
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

    public ArrayMapIterator(int i) {}
}
