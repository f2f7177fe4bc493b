package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class ss {
    public final vs a;

    public ss(vs a) {
        this.a = a;
    }
}
