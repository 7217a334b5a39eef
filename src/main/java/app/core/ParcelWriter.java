/*
 * Writes values into an Android Parcel as id-tagged fields. Each field's header has a length slot
 * that is filled in once the payload is written. A null value writes nothing, not even a header.
 * Arrays and lists write an element count, then for each element either 0 for null or a size slot
 * followed by the element's own data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static void writeParcelable(Parcel out, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(id, out);
        parcelable.writeToParcel(out, flags);
        finishHeader(start, out);
    }

    public static void writeString(Parcel out, int parcelableId, String str) {
        if (str == null) {
            return;
        }
        int start = beginHeader(parcelableId, out);
        out.writeString(str);
        finishHeader(start, out);
    }

    public static void writeParcelableArray(Parcel out, int id, Parcelable[] parcelableArr, int flags) {
        if (parcelableArr == null) {
            return;
        }
        int start = beginHeader(id, out);
        int length = parcelableArr.length;
        out.writeInt(length);
        for (Parcelable parcelable : parcelableArr) {
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                // Each element is preceded by a size slot that is filled in after it is written.
                int sizePosition = out.dataPosition();
                out.writeInt(1);
                int dataStart = out.dataPosition();
                parcelable.writeToParcel(out, flags);
                int dataEnd = out.dataPosition();
                // Seeking back replaces the 1 placeholder with the element's byte count, and
                // returning to dataEnd makes the next element follow this one.
                out.setDataPosition(sizePosition);
                out.writeInt(dataEnd - dataStart);
                out.setDataPosition(dataEnd);
            }
        }
        finishHeader(start, out);
    }

    public static void writeParcelableList(Parcel out, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(id, out);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                int sizePosition = out.dataPosition();
                out.writeInt(1);
                int dataStart = out.dataPosition();
                // List elements are always written with flags 0.
                parcelable.writeToParcel(out, 0);
                int dataEnd = out.dataPosition();
                out.setDataPosition(sizePosition);
                out.writeInt(dataEnd - dataStart);
                out.setDataPosition(dataEnd);
            }
        }
        finishHeader(start, out);
    }

    // Writes an extended header whose length slot is filled in by finishHeader.
    public static int beginHeader(int id, Parcel out) {
        // Bits of id above the low 16 are lost under the all-ones upper half. The returned
        // position is just past the zero length slot.
        out.writeInt(id | 0xffff0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishHeader(int start, Parcel out) {
        int end = out.dataPosition();
        // start - 4 is the slot beginHeader left. For example, a 12-byte payload from position 8
        // to 20 writes 12 at position 4, then moves back to 20.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeHeader(Parcel out, int id, int size) {
        // Both id and size should fit in 16 bits; id 3 with size 8 gives 0x00080003.
        out.writeInt(id | size << 16);
    }
}
