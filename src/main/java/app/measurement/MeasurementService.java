/*
 * Declares the remote measurement calls, most of which carry the calling app's AppMetadata;
 * MeasurementServiceProxy implements each by writing its arguments into a Parcel. Some calls
 * return a byte array, a string, settings or a list directly, while runEventBatch and uploadBundle
 * instead take a callback and return nothing. Only getAppInstanceId, logEventBundle, logTimedEvent
 * and uploadBundle declare RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void clearUserData(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);

    byte[] exportAuditData(EventParcel eventParcel, String appId);

    AppSettings fetchAppSettings(AppMetadata appMetadata);

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    void initiateSetup(AppMetadata appMetadata, ConsentSettings consentSettings, EventInterface eventInterface);

    void logAuditEvent(EventParcel eventParcel, AppMetadata appMetadata);

    void logEventBundle(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    /**
     * One of the four calls without AppMetadata; it sends only its timestamp and three strings.
     */
    void logTimedEvent(long timestamp, String name, String appId, String origin) throws RemoteException;

    List queryConditionalEvents(String appId, String origin, AppMetadata appMetadata);

    List queryConditionalUserProperties(String appId, String origin, String name);

    List queryEventsForApp(Bundle bundle, AppMetadata appMetadata);

    List queryUserEvents(String origin, String name, boolean includeAll, AppMetadata appMetadata);

    List queryUserProperties(String appId, String origin, String name, boolean includeAll);

    void registerApp(AppMetadata appMetadata);

    void resetAppData(AppMetadata appMetadata);

    void runEventBatch(AppMetadata appMetadata, Bundle bundle, ListCallback listCallback);

    void sendEventToService(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata);

    void setConditionalProperty(ConditionalEvent conditionalEvent, AppMetadata appMetadata);

    void startSession(AppMetadata appMetadata);

    void unregisterApp(AppMetadata appMetadata);

    void updateConsent(AppMetadata appMetadata);

    void uploadBundle(AppMetadata appMetadata, BundleCallback bundleCallback) throws RemoteException;
}
