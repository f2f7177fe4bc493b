package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Kq {
    public Kq(or a) {
    }
}
