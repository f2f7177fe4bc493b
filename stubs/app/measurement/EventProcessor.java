package app.measurement;

/** Stand-in for the measurement service's event handler: forwarded events go to the manager's store. */
public final class EventProcessor {
    public final MeasurementManager manager;

    public EventProcessor(MeasurementManager manager) {
        this.manager = manager;
    }

    public final void forwardEvent(EventParcel event, AppMetadata metadata) {
        this.manager.storeEvent(event, metadata.packageName);
    }
}
