package adsutil;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK logger. */
public final class AdsLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
