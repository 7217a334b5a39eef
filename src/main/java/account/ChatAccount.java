package account;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

/**
 * 连接结果：状态码、可选的解决方式与说明文字（字段 1 版本，2 状态码，3 PendingIntent，4 说明）。
 */
public final class ChatAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChatAccount> CREATOR = new ParcelCreator(23);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ChatAccount(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keep the returned start offset, because finishHeader takes it to close the object after
        // the last field.
        int start = ParcelWriter.beginHeader(20293, parcel);
        // Int fields are a header of size 4 then the raw int. Field numbers 1 to 4 must match what
        // the creator reads back.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolution, flags);
        ParcelWriter.writeString(parcel, 4, this.message);
        ParcelWriter.finishHeader(start, parcel);
    }
}
