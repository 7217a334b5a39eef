/*
 * Parcelable holding a list of strings and a tag string, written as fields 1 and 2 of one object
 * block.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.core.ParcelWriter;
import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringListResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelCreator(19);

    public final ArrayList strings;
    public final String tag;

    public StringListResult(ArrayList strings, String tag) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(20293, parcel);
        ArrayList arrayList = this.strings;
        // A null list writes nothing for field 1, so the field is absent from the parcel rather
        // than encoded as empty.
        if (arrayList != null) {
            // Field 1 gets its own header, whose length finishHeader fills in after the
            // variable-size string list is written.
            int listStart = ParcelWriter.beginHeader(1, parcel);
            parcel.writeStringList(arrayList);
            ParcelWriter.finishHeader(listStart, parcel);
        }
        ParcelWriter.writeString(parcel, 2, this.tag);
        ParcelWriter.finishHeader(start, parcel);
    }
}
