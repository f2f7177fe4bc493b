package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: gives the cache requests. */
public final class Rh {
    public final yh a = new yh();

    public yh e() {
        return a;
    }
}
