package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged request callback. */
public final class Qk {
    public final Object a;
    public final int b;

    public Qk(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
