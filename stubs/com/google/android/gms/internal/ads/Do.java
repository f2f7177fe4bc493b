package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged callback. */
public final class Do {
    public Do(Object a, int b) {
    }
}
