package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a loader result function. */
public final class xq {
    public final ir a;
    public final int b;

    public xq(ir a, int b) {
        this.a = a;
        this.b = b;
    }
}
