package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a loader state. */
public final class uq {
    public uq(int a, byte b) {
    }
}
