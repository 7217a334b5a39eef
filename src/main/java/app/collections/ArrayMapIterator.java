package app.collections;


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

    // Reads a short at the given offset when the map holds a buffer; 0 past the limit
    public int readShort(int byteOffset) {
        // Offsets at or beyond expectedModCount read as 0, and an in-range read is relative to
        // lastReturned.
        if (byteOffset < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + byteOffset);
        }
        return 0;
    }

    public ArrayMapIterator(int i) {}
}
