/*
 * Parcelable base that carries a parent's saved state, with EMPTY_STATE standing for no parent
 * state. Building from a live state rejects null and stores null for EMPTY_STATE. Reading from a
 * Parcel does the reverse and stores EMPTY_STATE when the parcel held null. writeToParcel writes
 * superState as it is.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

// 包装上层 superState 的 Parcelable 状态基类
public abstract class SavedStateBase implements Parcelable {
    // 表示没有 superState 的占位对象
    public static final RuleCallback EMPTY_STATE = new RuleCallback();

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new EmptyStateCreator();

    public final Parcelable superState;

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Mapping the sentinel to null means a wrapper built from EMPTY_STATE writes null to the
        // parcel.
        if (superState == EMPTY_STATE) {
            this.superState = null;
        } else {
            this.superState = superState;
        }
    }

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcel in, ClassLoader cl) {
        Parcelable superState = in.readParcelable(cl);
        // A null read back is replaced by the sentinel, so superState is never null after
        // unparcelling.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
