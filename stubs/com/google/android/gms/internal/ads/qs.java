package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class qs {
    public final ss a;

    public qs(ss a) {
        this.a = a;
    }
}
