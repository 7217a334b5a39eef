/*
 * Parcelable holding a version code and an IndexValue payload, serialized as fields 1 and 2 inside
 * one object block.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import info.IndexValue;

import app.core.ParcelWriter;
import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CodeResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeResult> CREATOR = new ParcelCreator(20);

    public final int versionCode;
    public final IndexValue payload;

    public CodeResult(int versionCode, IndexValue indexValue) {
        this.versionCode = versionCode;
        this.payload = indexValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The payload is written as field 2 after the version int. The start position from
        // beginHeader is handed to finishHeader to close the block.
        IndexValue indexValue = this.payload;
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, indexValue, flags);
        ParcelWriter.finishHeader(start, parcel);
    }
}
