package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Ep {
    public final Sd a;
    public final int b;

    public Ep(Sd a, int b) {
        this.a = a;
        this.b = b;
    }
}
