package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged request callback. */
public final class Qk {
    public Qk(Object a, int b) {
    }
}
