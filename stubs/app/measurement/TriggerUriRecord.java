package app.measurement;

/** Stand-in for a measurement trigger-URI record. */
public final class TriggerUriRecord {
    public final int source;
    public final long timestamp;

    public TriggerUriRecord(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
