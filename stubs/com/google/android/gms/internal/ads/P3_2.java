package com.google.android.gms.internal.ads;

/** Stand-in for an ads view host: k is the ad view. */
public final class P3_2 {
    public Object k;
}
