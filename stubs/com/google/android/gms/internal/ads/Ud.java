package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a settable future `t`. */
public class Ud {
    public final Ir t = new Ir(null);
}
