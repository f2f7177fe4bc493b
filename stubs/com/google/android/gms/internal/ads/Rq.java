package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Rq {
    public Rq(X1.a_2 a) {
    }
}
