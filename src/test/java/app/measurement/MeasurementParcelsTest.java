package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementParcelsTest {
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.writeInt(77);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("reader stops at the object's end", 77, parcel.readInt());
        parcel.recycle();
        return copy;
    }

    static AppMetadata metadata(String gmpAppId, Boolean optOut) {
        return new AppMetadata("com.example", gmpAppId, "inst", 11L, "fid", 12L, 13L, "1.0", true, false, "rc", 14L, 3, true, false, "ident", optOut, 15L, Arrays.asList("a", "b"), "name", "1.0.0", "model", true, 16L, 2, "en", 35, 17L, "US", "UTC", 18L, 42);
    }

    @Test
    public void appMetadataRoundTripKeepsEveryFieldAndLeavesUnsetOnesOut() {
        AppMetadata copy = roundTrip(metadata("", null), AppMetadata.CREATOR);
        assertEquals("com.example", copy.packageName);
        assertNull("an empty gmpAppId is stored as null", copy.gmpAppId);
        assertNull("an unset opt-out flag stays unset", copy.optOutFlag);
        assertEquals(Arrays.asList("a", "b"), copy.eventList);
        assertEquals("inst fid 1.0 rc ident name 1.0.0 model en US UTC", String.join(" ", copy.appInstanceId, copy.firebaseInstanceId, copy.appVersion, copy.remoteConfigKey, copy.appIdentifier, copy.appName, copy.appVersionName, copy.deviceModel, copy.locale, copy.countryCode, copy.timezone));
        assertEquals(Arrays.asList(11L, 12L, 13L, 14L, 15L, 16L, 17L, 18L), Arrays.asList(copy.creationTimestamp, copy.lastActivityTime, copy.installTime, copy.sessionTimeout, copy.firstOpenTime, copy.dataCollectionTime, copy.trialEndTime, copy.lastUpdateTime));
        assertEquals(Arrays.asList(3, 2, 35, 42), Arrays.asList(copy.sessionCount, copy.dataCollectionLevel, copy.apiLevel, copy.versionCode));
        assertEquals(Arrays.asList(true, false, true, false, true), Arrays.asList(copy.analyticsEnabled, copy.adsEnabled, copy.measurementEnabled, copy.consentGranted, copy.debugEnabled));
        assertEquals(Boolean.FALSE, roundTrip(metadata("gmp", false), AppMetadata.CREATOR).optOutFlag);
        assertEquals("gmp", roundTrip(metadata("gmp", true), AppMetadata.CREATOR).gmpAppId);
        try {
            metadata(null, null);
            new AppMetadata("", null, null, 0, null, 0, 0, null, false, false, null, 0, 0, false, false, null, null, 0, null, null, null, null, false, 0, 0, null, 0, 0, null, null, 0, 0);
            fail("a package name is required");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void eventTimedValueAndUploadBatchParcelsRoundTrip() {
        Bundle params = new Bundle();
        params.putString("_cis", "referrer API");
        EventParcel event = new EventParcel(new EventParcel("_cmp", new EventParams(params), "app", 5L), 9L);
        EventParcel copy = roundTrip(event, EventParcel.CREATOR);
        assertEquals("referrer API", copy.params.bundle.getString("_cis"));
        assertEquals("origin=app,name=_cmp,params=Bundle[{_cis=referrer API}]", copy.toString());
        assertEquals(9L, copy.timestamp);

        TimedValueParcel timed = roundTrip(new TimedValueParcel(3, 77L, "uri"), TimedValueParcel.CREATOR);
        assertEquals(Arrays.asList(3, 77L, "uri"), Arrays.asList(timed.version, timed.timestamp, timed.name));

        Bundle extras = new Bundle();
        extras.putLong("k", 1L);
        UploadBatchParcel batch = roundTrip(new UploadBatchParcel(1L, new byte[] {4, 5}, "batch", extras, 6, 7L, null), UploadBatchParcel.CREATOR);
        assertArrayEquals(new byte[] {4, 5}, batch.data);
        assertEquals(1L, batch.params.getLong("k"));
        assertEquals(Arrays.asList(1L, "batch", 6, 7L, null), Arrays.asList(batch.timestamp, batch.name, batch.flags, batch.createdTime, batch.tag));
    }

    @Test
    public void userPropertyKeepsOneValueOfItsKind() {
        assertEquals(5L, roundTrip(new UserPropertyParcel(1L, 5L, "p", "app"), UserPropertyParcel.CREATOR).getValue());
        assertEquals(2.5, roundTrip(new UserPropertyParcel(1L, 2.5, "p", "app"), UserPropertyParcel.CREATOR).getValue());
        UserPropertyParcel text = roundTrip(new UserPropertyParcel(1L, "v", "p", "app"), UserPropertyParcel.CREATOR);
        assertEquals(Arrays.asList(2, "p", 1L, "v", "app"), Arrays.asList(text.type, text.name, text.timestamp, text.getValue(), text.origin));
        assertNull(roundTrip(new UserPropertyParcel(1L, null, "p", "app"), UserPropertyParcel.CREATOR).getValue());
        assertEquals(Long.valueOf(7L), new UserPropertyParcel(2, "p", 0L, 7L, 1.5f, null, null, 3.0).getValue());
        assertEquals(1.5, new UserPropertyParcel(1, "p", 0L, null, 1.5f, null, null, 3.0).getValue());
        for (Object[] bad : new Object[][] {{1, "p"}, {"v", ""}}) {
            try {
                new UserPropertyParcel(0L, bad[0], (String) bad[1], null);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
