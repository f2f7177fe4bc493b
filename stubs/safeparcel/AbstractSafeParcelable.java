package safeparcel;

import android.os.Parcelable;

/** Stand-in for Play services' AbstractSafeParcelable: the base of the safe-parcel classes. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
