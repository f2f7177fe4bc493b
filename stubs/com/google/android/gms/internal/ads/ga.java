package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for an ads event listener: an event name and its parameters. */
public interface ga {
    void a(String name, Map params);
}
