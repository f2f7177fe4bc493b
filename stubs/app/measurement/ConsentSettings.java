package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for the measurement consent settings: the source that set them and the state of each
 * ConsentType by name (false = denied; a type not set counts as granted).
 */
public final class ConsentSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentSettings> CREATOR = new MeasurementParcelCreator(7);
    public final int source;
    public final Bundle states;

    public ConsentSettings(int source, Bundle states) {
        this.source = source;
        this.states = states;
    }

    public static ConsentSettings of(int source) {
        return new ConsentSettings(source, new Bundle());
    }

    /** A lower source number takes precedence: the proposed source wins unless the stored one is lower. */
    public static boolean isHigherPrecedence(int proposed, int stored) {
        return proposed <= stored;
    }

    public final boolean isGranted(ConsentType type) {
        return this.states.getBoolean(type.name(), true);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.source);
        SafeParcelWriter.writeBundle(parcel, 2, this.states);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
