// Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable (Play services, not served).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
