/*
 * Receives the result of one app-open ad load started by AppOpenAdManager.loadAd and writes it
 * into that manager's shared fields before running the caller's continuation. On failure it clears
 * isLoading, logs the message, records an analytics event and runs onFailed. On success it stores
 * the ad, clears isLoading, stamps loadTimeMillis for the four-hour freshness check, and logs how
 * long the load took.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.i6;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import adsapi.AdLoadError;

import adsload.LoadCallback;

import X2.a_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends LoadCallback {

    public final AppOpenAdManager manager;

    /**
     * Wall-clock time at which loadAd built this callback; onAdLoaded subtracts it from the
     * current time to get the load duration.
     */
    public final long startTimeMillis;

    public final Function0 onLoaded;

    public final Function0 onFailed;

    public AdLoadCallback(AppOpenAdManager appOpenAdManager, long startTimeMillis, Function0 onLoaded, Function0 onFailed) {
        this.manager = appOpenAdManager;
        this.startTimeMillis = startTimeMillis;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing the flag lets the next loadAd call start a new request instead of only running
        // its onAdLoading action.
        appOpenAdManager.isLoading = false;
        Log.d(appOpenAdManager.tag, "onAdFailedToLoad: " + ((String) error.message));
        a_2.a().logEvent("app_open_ad_failed_to_load", new Bundle());
        this.onFailed.invoke();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The result arrives as Object, so any result that is not an i6 fails this cast with
        // ClassCastException.
        i6 appOpenAd = (i6) obj;
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = appOpenAd;
        appOpenAdManager.isLoading = false;
        appOpenAdManager.loadTimeMillis = new Date().getTime();
        // Worked example: a start of 1000 and a current time of 1850 give an elapsed time of 850
        // ms, which is logged and sent as "elapsed".
        long time = new Date().getTime() - this.startTimeMillis;
        Log.d(appOpenAdManager.tag, "onAdLoaded: elapsed " + time + " ms");
        FirebaseAnalytics analytics = a_2.a();
        Bundle bundle = new Bundle();
        bundle.putLong("elapsed", time);
        analytics.logEvent("app_open_ad_loaded_elapsed", bundle);
        a_2.a().logEvent("app_open_ad_loaded", new Bundle());
        // This runs last, so the caller sees appOpenAd and loadTimeMillis already set.
        this.onLoaded.invoke();
    }
}
