package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class kq {
    public final or a;

    public kq(or a) {
        this.a = a;
    }
}
