package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SavedStateBase.CREATOR: only the empty placeholder state can be read back; a stored superState is an error.
 */
public final class EmptyStateCreator implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    @Override
    public SavedStateBase createFromParcel(Parcel in, ClassLoader loader) {
        // This reads the only field the parcel holds. Anything non-null is a real state that this
        // placeholder type cannot carry.
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        // The result is always the shared EMPTY_STATE, never a new instance.
        return SavedStateBase.EMPTY_STATE;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in) {
        // A null loader makes readParcelable use the default class loader.
        return createFromParcel(in, null);
    }

    @Override
    public SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
