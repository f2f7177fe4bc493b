package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged async function. */
public final class Ia {
    public final Object a;
    public final int b;
    public final Object c;

    public Ia(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
