package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Stand-in for the measurement service's conditional user-property parcel; no field is read here. */
public final class ConditionalEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalEvent> CREATOR = new MeasurementParcelCreator(2);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
