package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class gp {
    public gp(Sd a, int b, Object c) {
    }
}
