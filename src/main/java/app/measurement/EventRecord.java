/*
 * Mutable holder for an event's name, parameters, count, timestamp, duration and n1_2 value,
 * starting null or zero.
 */
package app.measurement;

import java.util.HashMap;

public final class EventRecord {
    public long eventDuration;
    public com.google.android.gms.internal.measurement.n1_2 appInfo = null;
    public int eventCount = 0;
    public long timestamp = 0;
    public String eventName = null;
    public HashMap eventParams = null;
}
