package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads flag registry: the flags the app's ads code reads, and their set-up. */
public final class K7 {
    public static final G7 za = new G7(Boolean.FALSE);
    public static final G7 ya = new G7(Boolean.FALSE);
    public static final G7 R5 = new G7(Boolean.FALSE);
    public static final G7 I3 = new G7(Boolean.FALSE);
    public static final G7 P3 = new G7(Boolean.FALSE);
    public static final G7 Q3 = new G7(Integer.valueOf(1000));
    public static final G7 zb = new G7(Integer.valueOf(1000));
    public static final G7 xb = new G7(Integer.valueOf(1000));

    public static void a(Context context) {
    }
}
