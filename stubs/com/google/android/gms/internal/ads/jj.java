package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a listener with the executor it runs on. */
public final class jj {
    public final Object a;
    public final Sd b;

    public jj(Object a, Sd b) {
        this.a = a;
        this.b = b;
    }
}
