package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal (a request vector); bare type. */
public class Fj {
}
