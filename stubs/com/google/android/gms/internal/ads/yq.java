package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a loaded result pair. */
public final class yq {
    public final Object a;
    public final Object b;

    public yq(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
