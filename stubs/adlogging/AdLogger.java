package adlogging;

import android.util.Log;

/** Stand-in for the Mobile Ads logger. */
public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
