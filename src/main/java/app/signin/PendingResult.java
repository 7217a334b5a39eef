/*
 * Parcelable carrying a version code, a ChatAccount and an ExtraInfo, written as fields 1, 2 and 3
 * of one object block.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.ChatAccount;
import info.ExtraInfo;

import app.core.ParcelWriter;
import creator.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PendingResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingResult> CREATOR = new ParcelCreator(21);
    public final ExtraInfo extra;

    public final int versionCode;
    public final ChatAccount account;

    public PendingResult(int versionCode, ChatAccount chatAccount, ExtraInfo extraInfo) {
        this.versionCode = versionCode;
        this.account = chatAccount;
        this.extra = extraInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ChatAccount chatAccount = this.account;
        ExtraInfo extraInfo = this.extra;
        // Parcel order is version, account, then extra. This method sets that order, not the field
        // declarations, where extra comes first.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, chatAccount, flags);
        ParcelWriter.writeParcelable(parcel, 3, extraInfo, flags);
        ParcelWriter.finishHeader(start, parcel);
    }
}
