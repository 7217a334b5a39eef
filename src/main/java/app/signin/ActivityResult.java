/*
 * Parcelable result carrying a version code, a result code and an Intent, written to a Parcel as
 * numbered fields inside one length-prefixed object block.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActivityResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(18);

    public final int versionCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int versionCode, int resultCode, Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing block and keeps its start position, so finishHeader can fill in the
        // block's length once all fields are written.
        int start = ParcelWriter.beginHeader(20293, parcel);
        // The field 1 header declares a 4-byte payload, matching the single writeInt that follows.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.finishHeader(start, parcel);
    }
}
