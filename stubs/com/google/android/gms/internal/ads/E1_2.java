package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged function (its kind only). */
public final class E1_2 {
    public E1_2(int a) {
    }
}
