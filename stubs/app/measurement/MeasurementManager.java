package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for the measurement upload manager: keeps events, user properties and trigger URIs in memory. */
public final class MeasurementManager {
    public final ServiceContainer errorLogger;
    public final EventManager eventManager;
    public final ConfigCache config;
    public final ConfigStore configStore = new ConfigStore();
    public final ArrayList<EventParcel> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final ArrayList<TimedValueParcel> triggerUris = new ArrayList<>();

    public MeasurementManager(ServiceContainer container) {
        this.errorLogger = container;
        this.eventManager = container.appInfo;
        this.config = container.config;
    }

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public final void ensureInitialized() {
    }

    /** The trigger URIs held for the app. */
    public final Object processBundle(Bundle bundle, AppMetadata metadata) {
        return new ArrayList<>(this.triggerUris);
    }

    public final AnalyticsLogger getLogger() {
        return this.errorLogger.logger;
    }

    public final void storeEvent(EventParcel event, String appId) {
        this.events.add(event);
    }

    public final void removeUserProperty(String name, AppMetadata metadata) {
        this.userProperties.remove(name);
    }

    public final void setUserProperty(UserPropertyParcel property, AppMetadata metadata) {
        this.userProperties.put(property.name, property.getValue());
    }
}
