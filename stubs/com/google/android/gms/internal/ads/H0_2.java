package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads timing log: v records a named duration. */
public final class H0_2 {
    public static void v(Bl tracker, String name, long millis) {
        Log.d("Ads", name + ": " + millis);
    }
}
