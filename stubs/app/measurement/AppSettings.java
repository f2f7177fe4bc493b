package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Stand-in for the measurement service's app-settings reply parcel; no field is read here. */
public final class AppSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSettings> CREATOR = new MeasurementParcelCreator(1);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
