package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class gp {
    public final Sd a;
    public final int b;
    public final Object c;

    public gp(Sd a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
