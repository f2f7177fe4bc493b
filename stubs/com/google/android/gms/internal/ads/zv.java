package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the plain kind-12 result C. */
public final class zv extends gv {
    public static final zv C = new zv();
}
