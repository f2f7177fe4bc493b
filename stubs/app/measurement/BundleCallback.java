package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Stand-in for the measurement batch-upload status parcel; rowId (field id 1) names the batch. */
public final class BundleCallback extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleCallback> CREATOR = new MeasurementParcelCreator(8);
    public Long rowId;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        if (this.rowId != null) {
            SafeParcelWriter.writeHeader(parcel, 1, 8);
            parcel.writeLong(this.rowId);
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
