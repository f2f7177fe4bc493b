/*
 * Parcelable upload batch that carries a timestamp, a raw byte payload, a name, a params Bundle,
 * int flags, a creation time and a tag. writeToParcel writes all seven as fields 1 to 7 in one
 * object header, in the same order as the constructor arguments.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

public final class UploadBatchParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UploadBatchParcel> CREATOR = new MeasurementParcelCreator(6);
    public final long timestamp;
    /**
     * data and tag are not final, so they can be replaced after construction; the array reference
     * is stored as passed.
     */
    public byte[] data;
    public final String name;
    public final Bundle params;
    public final int flags;
    public final long createdTime;
    public String tag;

    public UploadBatchParcel(long timestamp, byte[] data, String name, Bundle params, int flags, long createdTime, String tag) {
        this.timestamp = timestamp;
        this.data = data;
        this.name = name;
        this.params = params;
        this.flags = flags;
        this.createdTime = createdTime;
        this.tag = tag;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.writeByteArray(parcel, 2, this.data);
        SafeParcelWriter.writeString(parcel, 3, this.name);
        SafeParcelWriter.writeBundle(parcel, 4, this.params);
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        SafeParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.createdTime);
        SafeParcelWriter.writeString(parcel, 7, this.tag);
        // Closes the object header opened at the top, using the start position that
        // beginObjectHeader returned.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
