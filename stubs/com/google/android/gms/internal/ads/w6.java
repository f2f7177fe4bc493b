package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal (a client); bare type. */
public class w6 {
}
