package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Ro {
    public final Bl a;

    public Ro(Bl a) {
        this.a = a;
    }
}
