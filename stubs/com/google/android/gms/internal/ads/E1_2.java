package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged function (its kind only). */
public final class E1_2 {
    public final int a;

    public E1_2(int a) {
        this.a = a;
    }
}
