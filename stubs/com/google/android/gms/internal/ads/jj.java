package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a listener with the executor it runs on. */
public final class jj {
    public jj(Object a, Sd b) {
    }
}
