package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a request count. */
public final class Xo {
    public Xo(int a) {
    }
}
