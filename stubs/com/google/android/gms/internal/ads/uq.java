package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a loader state. */
public final class uq {
    public final int a;
    public final byte b;

    public uq(int a, byte b) {
        this.a = a;
        this.b = b;
    }
}
