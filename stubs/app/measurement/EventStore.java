package app.measurement;

import component.AbstractComponent;
import interception.EventInterceptor;

import java.util.ArrayDeque;
import java.util.Collection;

/** Stand-in for the measurement event store: trigger URIs, measurement switch, event interceptor. */
public final class EventStore extends InitializableComponent {
    public final ArrayDeque triggerUriQueue = new ArrayDeque();
    public EventInterceptor eventInterceptor;
    public Debouncer debouncer;
    public Boolean measurementEnabled;

    public EventStore(ServiceContainer container) {
        super(container);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final Collection getTriggerUriQueue() {
        return this.triggerUriQueue;
    }

    /** Takes the queued trigger URIs and records the newest timestamp of each source. */
    public final void processTriggerUris() {
        TriggerUriRecord record;
        while ((record = (TriggerUriRecord) this.triggerUriQueue.poll()) != null) {
            getPreferenceStore().triggerSourceTimestamps.put(record.source, record.timestamp);
        }
    }

    /** Session state lives in the same container, so this store answers for the session too. */
    public final AbstractComponent getSessionComponent() {
        return this;
    }

    public final void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
        this.measurementEnabled = enabled;
    }
}
