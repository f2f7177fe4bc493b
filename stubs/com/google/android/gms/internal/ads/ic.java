package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads crash reporter: b reports an error from a named place. */
public final class ic {
    public static ic a(Context context) {
        return new ic();
    }

    public final void b(String place, Throwable error) {
        Log.e("Ads", place, error);
    }
}
