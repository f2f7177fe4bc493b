package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Zo {
    public final Rq a;
    public final int b;

    public Zo(Rq a, int b) {
        this.a = a;
        this.b = b;
    }
}
