package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the cache-key failure. */
public class Hm extends Exception {
}
