/*
 * Immutable event record of name, params, origin and timestamp that can be written to an Android
 * Parcel. It is built either from raw fields or by copying another EventParcel with a new
 * timestamp. writeToParcel writes the fields as numbered entries inside one object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.Preconditions;
import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

public final class EventParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<EventParcel> CREATOR = new MeasurementParcelCreator(4);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Copy constructor: the source must not be null. It keeps the source's name, params reference
     * and origin and replaces only the timestamp.
     */
    public EventParcel(EventParcel eventParcel, long timestamp) {
        Preconditions.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = timestamp;
    }

    public EventParcel(String name, EventParams eventParams, String origin, long timestamp) {
        this.name = name;
        this.params = eventParams;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public final String toString() {
        // String.valueOf prints a null params as "null", giving output such as
        // origin=app,name=purchase,params=null.
        String obj = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder("origin=");
        sb.append(this.origin);
        sb.append(",name=");
        sb.append(this.name);
        sb.append(",params=");
        sb.append(obj);
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.name);
        SafeParcelWriter.writeParcelable(parcel, 3, this.params, i);
        SafeParcelWriter.writeString(parcel, 4, this.origin);
        // The long timestamp is written as a header for field 5 with length 8, matching the eight
        // bytes of a long, followed by the raw writeLong.
        SafeParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
