package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class dr {
    public dr(V4 a) {
    }
}
