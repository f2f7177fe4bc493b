package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Zo {
    public Zo(Rq a, int b) {
    }
}
