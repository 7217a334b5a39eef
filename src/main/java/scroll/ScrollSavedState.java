/*
 * Saved view state that adds a scroll position to the base state. writeToParcel writes the
 * superclass fields first and the position last, and CREATOR rebuilds instances from a parcel.
 */
package scroll;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.ParcelableCreator;

public final class ScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScrollSavedState> CREATOR = new ParcelableCreator(22);
    public int scrollPosition;

    @Override
    public final String toString() {
        // Debug text that includes the identity hash in hex.
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + this.scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.scrollPosition);
    }

    public ScrollSavedState(Parcel parcel) {
        super(parcel);
    }

    public ScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
