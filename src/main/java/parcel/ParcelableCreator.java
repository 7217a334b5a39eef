package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import scroll.ScrollSavedState;

/**
 * Parcelable 的读取器，kind 选择读出的类型：22 为滚动位置的保存状态（先读父类状态，再读位置）。
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default:
                // The superclass state is read first; reading scrollPosition before it would shift
                // every later value read from the parcel.
                ScrollSavedState state = new ScrollSavedState(parcel);
                state.scrollPosition = parcel.readInt();
                return state;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new ScrollSavedState[size];
        }
    }
}
