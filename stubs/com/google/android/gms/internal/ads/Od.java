package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal; bare type. */
public class Od {
}
