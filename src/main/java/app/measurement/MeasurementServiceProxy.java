/*
 * Sends each MeasurementService call across a Binder to the remote end named by the interface
 * descriptor given to the superclass. Every method takes a Parcel from O(), writes its arguments
 * in a fixed order and hands the parcel over with a number that differs for each method. Calls
 * that return nothing use M2, while calls with a result use P1 and read the value from the parcel
 * it returns. The write order and these numbers form the contract with the receiving side, so both
 * sides must change together.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.H5;
import com.google.android.gms.internal.measurement.F_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends H5 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override // app.measurement.MeasurementService
    public final void clearUserData(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 18);
    }

    @Override // app.measurement.MeasurementService
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 27);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] exportAuditData(EventParcel eventParcel, String appId) {
        Parcel data = O();
        F_2.c(data, eventParcel);
        data.writeString(appId);
        // The reply is read in full before recycle, because a recycled Parcel must not be read
        // again. Every method that calls P1 keeps this read-then-recycle order.
        Parcel reply = P1(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override // app.measurement.MeasurementService
    public final AppSettings fetchAppSettings(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        Parcel reply = P1(data, 21);
        AppSettings appSettings = (AppSettings) F_2.a(reply, AppSettings.CREATOR);
        reply.recycle();
        return appSettings;
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        Parcel reply = P1(data, 11);
        // Returns whatever single string the reply holds, which may be null.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override // app.measurement.MeasurementService
    public final void initiateSetup(AppMetadata appMetadata, ConsentSettings consentSettings, EventInterface eventInterface) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        F_2.c(data, consentSettings);
        // The callback goes through F_2.b, whereas parcelable arguments such as AppMetadata and
        // ConsentSettings go through F_2.c.
        F_2.b(data, eventInterface);
        M2(data, 29);
    }

    @Override // app.measurement.MeasurementService
    public final void logAuditEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, eventParcel);
        F_2.c(data, appMetadata);
        M2(data, 1);
    }

    @Override // app.measurement.MeasurementService
    public final void logEventBundle(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, bundle);
        F_2.c(data, appMetadata);
        M2(data, 19);
    }

    @Override // app.measurement.MeasurementService
    public final void logTimedEvent(long timestamp, String name, String appId, String origin) {
        Parcel data = O();
        // Plain values are written straight into the Parcel in parameter order: the long first,
        // then name, appId and origin.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(appId);
        data.writeString(origin);
        M2(data, 10);
    }

    @Override // app.measurement.MeasurementService
    public final List queryConditionalEvents(String appId, String origin, AppMetadata appMetadata) {
        Parcel data = O();
        data.writeString(appId);
        data.writeString(origin);
        F_2.c(data, appMetadata);
        Parcel reply = P1(data, 16);
        // createTypedArrayList builds a new ArrayList by reading a count and then one
        // ConditionalEvent per entry through its CREATOR. The method returns it as the raw List
        // the interface declares.
        ArrayList list = reply.createTypedArrayList(ConditionalEvent.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List queryConditionalUserProperties(String appId, String origin, String name) {
        Parcel data = O();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = P1(data, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalEvent.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List queryEventsForApp(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = O();
        // AppMetadata is written before the Bundle here, the reverse of the parameter order, so
        // the receiver has to read them in that order.
        F_2.c(data, appMetadata);
        F_2.c(data, bundle);
        Parcel reply = P1(data, 24);
        ArrayList list = reply.createTypedArrayList(TimedValueParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List queryUserEvents(String origin, String name, boolean includeAll, AppMetadata appMetadata) {
        Parcel data = O();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = F_2.a;
        // includeAll travels as an int, 1 for true and 0 for false, and sits between the strings
        // and the metadata.
        data.writeInt(includeAll ? 1 : 0);
        F_2.c(data, appMetadata);
        Parcel reply = P1(data, 14);
        ArrayList list = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List queryUserProperties(String appId, String origin, String name, boolean includeAll) {
        Parcel data = O();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = F_2.a;
        // Here the flag is the last value written, and no AppMetadata follows it.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = P1(data, 15);
        ArrayList list = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void registerApp(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 6);
    }

    @Override // app.measurement.MeasurementService
    public final void resetAppData(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 25);
    }

    @Override // app.measurement.MeasurementService
    public final void runEventBatch(AppMetadata appMetadata, Bundle bundle, ListCallback listCallback) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        F_2.c(data, bundle);
        // This method returns nothing, so any list produced for the batch can reach the caller
        // only through listCallback, which is written with F_2.b like the EventInterface in
        // initiateSetup.
        F_2.b(data, listCallback);
        M2(data, 31);
    }

    @Override // app.measurement.MeasurementService
    public final void sendEventToService(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, userPropertyParcel);
        F_2.c(data, appMetadata);
        M2(data, 2);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalProperty(ConditionalEvent conditionalEvent, AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, conditionalEvent);
        F_2.c(data, appMetadata);
        M2(data, 12);
    }

    @Override // app.measurement.MeasurementService
    public final void startSession(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 4);
    }

    @Override // app.measurement.MeasurementService
    public final void unregisterApp(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 26);
    }

    @Override // app.measurement.MeasurementService
    public final void updateConsent(AppMetadata appMetadata) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        M2(data, 20);
    }

    @Override // app.measurement.MeasurementService
    public final void uploadBundle(AppMetadata appMetadata, BundleCallback bundleCallback) {
        Parcel data = O();
        F_2.c(data, appMetadata);
        F_2.c(data, bundleCallback);
        M2(data, 30);
    }
}
