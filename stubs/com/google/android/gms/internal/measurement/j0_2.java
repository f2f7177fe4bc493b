package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK client: f keeps each posted request in order and runs the ones
 * that answer a receiver (q0_2); reads answer from what the client holds. No service, no upload.
 */
public class j0_2 {
    public final ArrayList requests = new ArrayList();
    /** The strings q0_2 answers, by its kind. */
    public final String[] values = new String[5];
    public final ArrayList conditionalProperties = new ArrayList();
    public final HashMap userProperties = new HashMap();
    public long eventId;

    public void f(Object request) {
        this.requests.add(request);
        if (request instanceof Runnable) {
            ((Runnable) request).run();
        }
    }

    /** A new event id. */
    public long b() {
        return ++this.eventId;
    }

    public List d(String origin, String name) {
        return new ArrayList(this.conditionalProperties);
    }

    public Map e(String origin, String name, boolean includeInternal) {
        return new HashMap(this.userProperties);
    }

    /** The most user properties an origin may set. */
    public int a(String origin) {
        return 25;
    }
}
