package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads flag registry: the flags the app's ads code reads, and their set-up. */
public final class K7 {
    public static final G7 za = new G7(Boolean.FALSE);
    public static final G7 ya = new G7(Boolean.FALSE);

    public static void a(Context context) {
    }
}
