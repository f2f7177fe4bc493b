package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: what Il kind 12 builds. */
public class gv {
}
