package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal (a secret-key holder); bare type. */
public class Bq {
}
