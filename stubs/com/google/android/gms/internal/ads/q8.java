package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK flag holder. */
public final class q8 {
    public static final G7 a = new G7(Boolean.FALSE);
}
