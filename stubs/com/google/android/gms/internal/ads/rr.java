package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the pool collection's counters and report flags `a`. */
public final class rr {
    public final qr a = new qr();
    public int b, c, d, e, f;
}
