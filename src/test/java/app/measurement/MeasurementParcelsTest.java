/*
 * Round-trips the measurement parcelables through a Parcel and checks the rules their constructors
 * enforce on arguments. roundTrip writes an object followed by a sentinel, reads it back with the
 * class's CREATOR and compares the public instance fields. A reader that consumes too many or too
 * few bytes therefore fails on the sentinel. metadata builds a fully populated AppMetadata that
 * the service tests reuse.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementParcelsTest {
    /** Writes, reads back with the class's CREATOR, and checks every field (and that the reader stops at the object's end). */
    static <T> T roundTrip(Parcelable value) throws Exception {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The sentinel 77 follows the object, so reading it right after createFromParcel proves
        // the reader stopped exactly at the object's end.
        parcel.writeInt(77);
        // Rewinds so reading starts at the first byte written.
        parcel.setDataPosition(0);
        T copy = ((Parcelable.Creator<T>) value.getClass().getField("CREATOR").get(null)).createFromParcel(parcel);
        assertEquals(77, parcel.readInt());
        for (Field field : value.getClass().getFields()) {
            Object expected = field.get(value);
            // Bundle does not override equals, so bundle-backed fields are skipped here and their
            // contents are checked in the tests instead.
            if (!Modifier.isStatic(field.getModifiers()) && !(expected instanceof EventParams || expected instanceof Bundle)) {
                assertTrue(field.getName(), Objects.deepEquals(expected, field.get(copy)));
            }
        }
        return copy;
    }

    static AppMetadata metadata(String gmpAppId, Boolean optOut) {
        // Every other argument is fixed, so only the app id and the opt-out flag vary between
        // cases.
        return new AppMetadata("com.example", gmpAppId, "inst", 11L, "fid", 12L, 13L, "1.0", true, false, "rc", 14L, 3, true, false, "ident", optOut, 15L, Arrays.asList("a", "b"), "name", "1.0.0", "model", true, 16L, 2, "en", 35, 17L, "US", "UTC", 18L, 42);
    }

    @Test
    public void appMetadataRoundTripsEveryFieldAndKeepsAnUnsetOptOutUnset() throws Exception {
        roundTrip(metadata("gmp", true));
        roundTrip(metadata("gmp", false));
        // An unset opt-out survives the trip as null, not as false.
        assertNull(this.<AppMetadata>roundTrip(metadata("", null)).optOutFlag);
        assertNull("an empty gmpAppId is stored as null", metadata("", null).gmpAppId);
        try {
            // Every string here is empty or null, and the empty package name makes the constructor
            // throw.
            new AppMetadata("", null, null, 0, null, 0, 0, null, false, false, null, 0, 0, false, false, null, null, 0, null, null, null, null, false, 0, 0, null, 0, 0, null, null, 0, 0);
            fail("a package name is required");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void eventTimedValueAndUploadBatchParcelsRoundTrip() throws Exception {
        Bundle params = new Bundle();
        params.putString("_cis", "referrer API");
        // The outer parcel copies the inner event and gives it the new timestamp 9.
        EventParcel copy = roundTrip(new EventParcel(new EventParcel("_cmp", new EventParams(params), "app", 5L), 9L));
        assertEquals("referrer API", copy.params.bundle.getString("_cis"));
        // toString lists origin, name and params but leaves out the timestamp.
        assertEquals("origin=app,name=_cmp,params=Bundle[{_cis=referrer API}]", copy.toString());
        assertEquals(9L, copy.timestamp);
        roundTrip(new TimedValueParcel(3, 77L, "uri"));
        Bundle extras = new Bundle();
        extras.putLong("k", 1L);
        assertEquals(1L, this.<UploadBatchParcel>roundTrip(new UploadBatchParcel(1L, new byte[] {4, 5}, "batch", extras, 6, 7L, null)).params.getLong("k"));
    }

    @Test
    public void userPropertyKeepsOneValueOfItsKind() throws Exception {
        for (Object value : new Object[] {5L, 2.5, "v", null}) {
            // Each value kind (long, double, string or none) comes back from getValue exactly as
            // it went in.
            assertEquals(value, this.<UserPropertyParcel>roundTrip(new UserPropertyParcel(1L, value, "p", "app")).getValue());
        }
        // With type 2 the long 7 is returned, not the float or the double.
        assertEquals(7L, new UserPropertyParcel(2, "p", 0L, 7L, 1.5f, null, null, 3.0).getValue());
        assertEquals("type 1 takes the float", 1.5, new UserPropertyParcel(1, "p", 0L, null, 1.5f, null, null, 3.0).getValue());
        // An Integer value and an empty name are both rejected.
        for (Object[] bad : new Object[][] {{1, "p"}, {"v", ""}}) {
            try {
                new UserPropertyParcel(0L, bad[0], (String) bad[1], null);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
