package info;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import creator.ParcelCreator;

/**
 * 账号解析请求（字段 1 版本，2 账号，3 会话序号，4 已登录账号）。
 */
public final class IndexValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexValue> CREATOR = new ParcelCreator(25);

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public IndexValue(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in id order inside one outer header, whose length finishHeader fills
        // in last.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // Field ids 1 to 4 are the contract with the reading side; renumber or retype them only
        // together with it.
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        // sessionId is sent as a plain four-byte int under id 3.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishHeader(start, parcel);
    }
}
