package creator;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import account.ChatAccount;
import app.signin.ActivityResult;
import app.signin.CodeResult;
import app.signin.PendingResult;
import app.signin.StringListResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import info.ExtraInfo;
import info.IndexValue;

/**
 * 读回 ParcelWriter 写出的带字段头的对象：先读对象头（20293）与总长度，再逐个字段按编号读取，
 * 不认识的字段跳过。kind 选择类型：18 ActivityResult，19 StringListResult，20 CodeResult，
 * 21 PendingResult，23 ChatAccount，24 ExtraInfo，25 IndexValue。
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The object header and size are read once, before the kind switch. end bounds every field
        // loop.
        int end = objectEnd(parcel);
        switch (this.kind) {
            case 18: {
                int versionCode = 0;
                int resultCode = 0;
                Intent data = null;
                // Fields may come in any order. Unknown ids are skipped, and a repeated id keeps
                // its last value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: resultCode = readInt(parcel, header); break;
                        case 3: data = (Intent) readParcelable(parcel, header, Intent.CREATOR); break;
                        default: skip(parcel, header); break;
                    }
                }
                // Throws if any field read went past end.
                finish(parcel, end);
                return new ActivityResult(versionCode, resultCode, data);
            }
            case 19: {
                ArrayList strings = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: {
                            // After reading the list, the position jumps to the size the header
                            // declared, whatever the list itself consumed.
                            int fieldEnd = fieldEnd(parcel, header);
                            strings = parcel.createStringArrayList();
                            parcel.setDataPosition(fieldEnd);
                            break;
                        }
                        case 2: tag = readString(parcel, header); break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new StringListResult(strings, tag);
            }
            case 20: {
                int versionCode = 0;
                IndexValue payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: payload = (IndexValue) readParcelable(parcel, header, IndexValue.CREATOR); break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new CodeResult(versionCode, payload);
            }
            case 21: {
                int versionCode = 0;
                ChatAccount account = null;
                ExtraInfo extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: account = (ChatAccount) readParcelable(parcel, header, ChatAccount.CREATOR); break;
                        case 3: extra = (ExtraInfo) readParcelable(parcel, header, ExtraInfo.CREATOR); break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new PendingResult(versionCode, account, extra);
            }
            case 23: {
                int versionCode = 0;
                int statusCode = 0;
                PendingIntent resolution = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: statusCode = readInt(parcel, header); break;
                        case 3: resolution = (PendingIntent) readParcelable(parcel, header, PendingIntent.CREATOR); break;
                        case 4: message = readString(parcel, header); break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new ChatAccount(versionCode, statusCode, resolution, message);
            }
            case 24: {
                int versionCode = 0;
                IBinder accessor = null;
                ChatAccount connectionResult = null;
                boolean saveDefault = false;
                boolean crossClient = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: {
                            int fieldEnd = fieldEnd(parcel, header);
                            accessor = parcel.readStrongBinder();
                            parcel.setDataPosition(fieldEnd);
                            break;
                        }
                        case 3: connectionResult = (ChatAccount) readParcelable(parcel, header, ChatAccount.CREATOR); break;
                        // Booleans are stored as 4-byte ints, and any nonzero value counts as
                        // true.
                        case 4: saveDefault = readInt(parcel, header) != 0; break;
                        case 5: crossClient = readInt(parcel, header) != 0; break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new ExtraInfo(versionCode, accessor, connectionResult, saveDefault, crossClient);
            }
            // Kind 25 and any kind not listed build an IndexValue.
            default: {
                int versionCode = 0;
                Account account = null;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        case 1: versionCode = readInt(parcel, header); break;
                        case 2: account = (Account) readParcelable(parcel, header, Account.CREATOR); break;
                        case 3: sessionId = readInt(parcel, header); break;
                        case 4: signInAccount = (GoogleSignInAccount) readParcelable(parcel, header, GoogleSignInAccount.CREATOR); break;
                        default: skip(parcel, header); break;
                    }
                }
                finish(parcel, end);
                return new IndexValue(versionCode, account, sessionId, signInAccount);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 18: return new ActivityResult[size];
            case 19: return new StringListResult[size];
            case 20: return new CodeResult[size];
            case 21: return new PendingResult[size];
            case 23: return new ChatAccount[size];
            case 24: return new ExtraInfo[size];
            default: return new IndexValue[size];
        }
    }

    static int fieldSize(Parcel parcel, int header) {
        // Low 16 bits hold the field id and high 16 bits the size. For example, 0x00040002 means
        // field 2 with 4 bytes. When the high bits are all ones (0xFFFF0003), the real size is the
        // next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    static int fieldEnd(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    /**
     * The size, including an extra int for a long header, is read before the id check. end counts
     * from the position after the size.
     */
    static int objectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size. end past dataSize means the object
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    static void finish(Parcel parcel, int end) {
        // The loops stop once the position reaches end, so any mismatch here means a field read
        // overran it.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    static void skip(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static int readInt(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        // An int field must declare exactly 4 bytes. Any other size is rejected rather than read.
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    static String readString(Parcel parcel, int header) {
        int fieldEnd = fieldEnd(parcel, header);
        String value = parcel.readString();
        // The position follows the header's declared size, not how much readString consumed.
        parcel.setDataPosition(fieldEnd);
        return value;
    }

    static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int fieldEnd = fieldEnd(parcel, header);
        // The nested object is read with its own creator. Afterwards the position is set to the
        // declared field end.
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(fieldEnd);
        return value;
    }
}
