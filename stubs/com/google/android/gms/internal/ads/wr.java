package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal (an ad-pool key); bare type. */
public class wr {
}
