package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Ur {
    public final Vr a;

    public Ur(Vr a) {
        this.a = a;
    }
}
