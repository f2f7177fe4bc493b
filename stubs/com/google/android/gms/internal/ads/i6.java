package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdLoadError;
import adsapi.FullScreenCallback;

/**
 * Stand-in for the Mobile Ads app-open ad. b(activity) shows it on the main looper: the callback in
 * b.t hears shown, then dismissed. An ad shows once; a second show reports a failure.
 */
public final class i6 {
    public final FullScreenCallbackHolder b = new FullScreenCallbackHolder();
    public boolean shown;

    public final void b(Activity activity) {
        // The activity is unused; nothing is drawn and dismissal follows at once.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenCallback callback = this.b.t;
            if (this.shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdLoadError("The ad has already been shown."));
                }
                return;
            }
            this.shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
