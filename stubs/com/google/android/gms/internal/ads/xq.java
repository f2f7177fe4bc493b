package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a loader result function. */
public final class xq {
    public xq(ir a, int b) {
    }
}
