package com.google.android.gms.internal.ads;

/** Stand-in for Mobile Ads SDK flag keys. */
public final class K7 {
    public static final G7 R5 = new G7(Boolean.FALSE);
    public static final G7 I3 = new G7(Boolean.FALSE);
    public static final G7 P3 = new G7(Boolean.FALSE);
    public static final G7 Q3 = new G7(Integer.valueOf(1000));
    public static final G7 zb = new G7(Integer.valueOf(1000));
    public static final G7 xb = new G7(Integer.valueOf(1000));
}
