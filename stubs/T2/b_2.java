package T2;

import android.util.Log;

/** Stand-in for datatransport's Logging. */
public final class b_2 {
    /** The log tag for a component, at most 23 characters. */
    public static String D(String tag) {
        String full = "TRuntime.".concat(tag);
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static void w(int arg, String tag, String format) {
        String t = D(tag);
        if (Log.isLoggable(t, 5)) {
            Log.w(t, String.format(format, arg));
        }
    }
}
