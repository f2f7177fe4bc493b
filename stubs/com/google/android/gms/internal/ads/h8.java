package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads threading flags: all off, so loads and initialisation run on the caller's thread. */
public final class h8 {
    public static final G7 a = new G7(Boolean.FALSE);
    public static final G7 b = new G7(Boolean.FALSE);
    public static final G7 d = new G7(Boolean.FALSE);
}
