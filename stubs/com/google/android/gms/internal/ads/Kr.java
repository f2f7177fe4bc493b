package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a cache step. */
public enum Kr {
    GET_CACHE_KEY
}
