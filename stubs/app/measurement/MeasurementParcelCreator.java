package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the safe-parcel creators of the measurement parcels; kind picks the class: 1
 * AppSettings, 2 ConditionalEvent, 3 EventParams, 4 EventParcel, 5 TimedValueParcel, 6
 * UploadBatchParcel, 7 ConsentSettings, 8 BundleCallback, 9 UserPropertyParcel, 10 AppMetadata.
 * Fields are found by id, in any order; an absent field reads as null, 0 or false.
 */
public final class MeasurementParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MeasurementParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Data position of each field by id (0 = absent); unknown ids are skipped by their size.
        int[] at = new int[40];
        // The header's field id is read but never compared with the object header id, where
        // SafeParcelReader throws a ParseException on a mismatch.
        in.readInt();
        int end = in.readInt();
        end += in.dataPosition();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            if ((header & 0xFFFF) < at.length) {
                at[header & 0xFFFF] = in.dataPosition();
            }
            in.setDataPosition(in.dataPosition() + size);
        }
        Object value;
        switch (kind) {
            case 1:
                value = new AppSettings();
                break;
            case 2:
                value = new ConditionalEvent();
                break;
            case 3:
                value = new EventParams(bundle(in, at[2]));
                break;
            case 4:
                value = new EventParcel(s(in, at[2]), at[3] == 0 ? null : (EventParams) EventParams.CREATOR.createFromParcel(go(in, at[3])), s(in, at[4]), l(in, at[5]));
                break;
            case 5:
                value = new TimedValueParcel(i(in, at[3]), l(in, at[2]), s(in, at[1]));
                break;
            case 6:
                value = new UploadBatchParcel(l(in, at[1]), at[2] == 0 ? null : go(in, at[2]).createByteArray(), s(in, at[3]), bundle(in, at[4]), i(in, at[5]), l(in, at[6]), s(in, at[7]));
                break;
            case 7:
                value = new ConsentSettings(i(in, at[1]), bundle(in, at[2]));
                break;
            case 8:
                BundleCallback callback = new BundleCallback();
                callback.rowId = at[1] == 0 ? null : l(in, at[1]);
                value = callback;
                break;
            case 9:
                value = new UserPropertyParcel(i(in, at[1]), s(in, at[2]), l(in, at[3]), at[4] == 0 ? null : l(in, at[4]), null, s(in, at[6]), s(in, at[7]), at[8] == 0 ? null : go(in, at[8]).readDouble());
                break;
            default:
                value = new AppMetadata(s(in, at[2]), s(in, at[3]), s(in, at[4]), s(in, at[5]), l(in, at[6]), l(in, at[7]), s(in, at[8]), i(in, at[9]) != 0, i(in, at[10]) != 0, l(in, at[11]), s(in, at[12]), l(in, at[14]), i(in, at[15]), i(in, at[16]) != 0, i(in, at[18]) != 0, s(in, at[19]), at[21] == 0 ? null : i(in, at[21]) != 0, l(in, at[22]), at[23] == 0 ? null : go(in, at[23]).createStringArrayList(), s(in, at[24]), s(in, at[25]), s(in, at[26]), s(in, at[27]), i(in, at[28]) != 0, l(in, at[29]), i(in, at[30]), s(in, at[31]), i(in, at[32]), l(in, at[34]), s(in, at[35]), s(in, at[36]), l(in, at[37]), i(in, at[38]));
                break;
        }
        // The position is moved to the end with no overread check, where SafeParcelReader throws
        // if the fields ran past the declared size.
        in.setDataPosition(end);
        return value;
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a plain Parcelable array, where the library's generated creators give an array of
        // the parcel's own class.
        return new Parcelable[size];
    }

    private static Parcel go(Parcel in, int position) {
        in.setDataPosition(position);
        return in;
    }

    private static String s(Parcel in, int position) {
        return position == 0 ? null : go(in, position).readString();
    }

    private static long l(Parcel in, int position) {
        return position == 0 ? 0 : go(in, position).readLong();
    }

    private static int i(Parcel in, int position) {
        return position == 0 ? 0 : go(in, position).readInt();
    }

    private static Bundle bundle(Parcel in, int position) {
        return position == 0 ? null : go(in, position).readBundle(MeasurementParcelCreator.class.getClassLoader());
    }
}
