package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal (a listening executor); bare type. */
public class Kw {
}
