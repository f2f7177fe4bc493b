package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: an event reporter; keeps what it was given. */
public class Vr {
    public final java.util.ArrayList reported = new java.util.ArrayList();

    public void b(Object event) {
        reported.add(event);
    }
}
