package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged callback. */
public final class Do {
    public final Object a;
    public final int b;

    public Do(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
