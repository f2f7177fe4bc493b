package adsutil;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK debug logger. */
public final class AdsDebugLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
