package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the timed kind-12 result. */
public final class Hv extends gv {
    public Hv(Lp a) {
    }
}
