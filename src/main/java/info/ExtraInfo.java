package info;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import account.ChatAccount;
import app.core.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

/**
 * 账号解析结果（字段 1 版本，2 账号访问接口，3 连接结果，4 保存默认账号，5 跨客户端授权）。
 */
public final class ExtraInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new ParcelCreator(24);

    public final int versionCode;
    public final IBinder accountAccessor;
    public final ChatAccount connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ExtraInfo(int versionCode, IBinder accountAccessor, ChatAccount connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field goes inside this one outer header, and finishHeader at the end writes its
        // length, so all field writes must come before it.
        int start = ParcelWriter.beginHeader(20293, parcel);
        // Header size 4 matches the four-byte int that follows; the booleans below are sent the
        // same way, as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // A null binder writes no field 2 at all rather than an empty entry.
        if (this.accountAccessor != null) {
            int binderStart = ParcelWriter.beginHeader(2, parcel);
            parcel.writeStrongBinder(this.accountAccessor);
            ParcelWriter.finishHeader(binderStart, parcel);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClientAuth ? 1 : 0);
        ParcelWriter.finishHeader(start, parcel);
    }
}
