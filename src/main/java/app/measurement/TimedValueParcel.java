/*
 * Parcelable that holds a name, a timestamp and an int version; writeToParcel writes them as
 * fields 1, 2 and 3 inside one object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

public final class TimedValueParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedValueParcel> CREATOR =
            new MeasurementParcelCreator(5);
    public final String name;
    public final long timestamp;
    public final int version;

    /**
     * The argument order is version, timestamp, name, which is the reverse of the parcel field
     * order.
     */
    public TimedValueParcel(int version, long timestamp, String name) {
        this.name = name;
        this.timestamp = timestamp;
        this.version = version;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        // Each primitive field is written as a header with its field id and byte length (8 for the
        // long, 4 for the int), followed by the raw value.
        SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
