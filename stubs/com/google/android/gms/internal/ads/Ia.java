package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged async function. */
public final class Ia {
    public Ia(Object a, int b, Object c) {
    }
}
