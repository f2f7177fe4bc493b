/*
 * Holds the load and show state for one app-open ad unit, with two shared instances: splash, which
 * does not reload by itself, and wake-up, whose showOnLaunch makes it reload after a dismissal or
 * when a show finds no ad. loadAd either reports a load already running, reuses a fresh cached ad,
 * or starts a request whose AdLoadCallback fills appOpenAd, isLoading and loadTimeMillis.
 * showAdIfReady checks isShowingAd, the three-minute gap since lastShowTimeMillis and the ad's
 * age, then attaches an AdShowCallback and shows the ad.
 */
package app.ads;

import common.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.s6;

import java.util.Date;

import adrequest.AdRequestBuilder;

import ads.AdRequest;

import adsclient.AdsFlags;

import adsload.AppOpenLoadTask;

import adsutil.AdsExecutors;

import X2.a_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    public static final AppOpenAdManager splashManager = new AppOpenAdManager("SplashAdManager", "YOUR_SPLASH_AD_UNIT_ID", false);
    public static final AppOpenAdManager wakeUpManager = new AppOpenAdManager("WakeUpAdManager", "YOUR_WAKE_UP_AD_UNIT_ID", true);
    public i6 appOpenAd;
    public final String adUnitId;
    /**
     * True from the moment a request starts until AdLoadCallback reports back; while it is true,
     * loadAd starts no other request.
     */
    public boolean isLoading;
    public boolean isShowingAd;
    public long loadTimeMillis;
    /**
     * Starts at 0, so the three-minute rule never blocks the first show.
     */
    public long lastShowTimeMillis;
    public final boolean showOnLaunch;
    public final String tag;

    /**
     * The three callbacks do nothing, so the outcome shows only in this manager's fields.
     */
    public static void preloadAd(AppOpenAdManager manager, Context context) {
        manager.loadAd(context, new UnitProvider(), new UnitProvider(), new UnitProvider());
    }

    public AppOpenAdManager(String tag, String adUnitId, boolean showOnLaunch) {
        this.tag = tag;
        this.adUnitId = adUnitId;
        this.showOnLaunch = showOnLaunch;
    }

    public final void loadAd(Context context, Function0 onAdLoading, Function0 onAdLoaded, Function0 onAdFailedToLoad) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAdLoading, "onAdLoading");
        Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");
        Intrinsics.checkNotNullParameter(onAdFailedToLoad, "onAdFailedToLoad");
        // This call's onAdLoaded and onAdFailedToLoad are never run, because only the callback of
        // the request already running is registered.
        if (this.isLoading) {
            onAdLoading.invoke();
            return;
        }
        // A loaded ad is reused for up to four hours.
        i6 cachedAd = this.appOpenAd;
        // 14400000 ms is four hours; an ad loaded 3 h 59 min ago is reused, and one loaded 4 h ago
        // triggers a new request.
        if (cachedAd != null && new Date().getTime() - this.loadTimeMillis < 14400000) {
            onAdLoaded.invoke();
            return;
        }
        // Set before the request is sent, so a call made while it is running takes the early
        // return above.
        this.isLoading = true;
        AdRequestBuilder holder = new AdRequestBuilder();
        AdRequest request = new AdRequest(holder);
        a_2.a().logEvent("app_open_ad_load", new Bundle());
        AdLoadCallback adLoadCallback = new AdLoadCallback(this, new Date().getTime(), onAdLoaded, onAdFailedToLoad);
        String unitId = this.adUnitId;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        K7.a(context);
        // Both flags must be true for the load to run as an AppOpenLoadTask on the worker
        // executor; otherwise it starts directly on this thread through s6. Both paths get the
        // same adLoadCallback.
        if (((Boolean) h8.d.p()).booleanValue() && ((Boolean) AdsFlags.instance.flagStore.get(K7.za)).booleanValue()) {
            AdsExecutors.workerExecutor.execute(new AppOpenLoadTask(context, unitId, request, adLoadCallback, 14));
        } else {
            new s6(context, unitId, request.data, 3, adLoadCallback).a();
        }
    }

    public final void showAdIfReady(Activity activity, Function0 onDone) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isShowingAd) {
            Log.d(this.tag, "The app open ad is already showing.");
            onDone.invoke();
            return;
        }
        // At most one ad every three minutes.
        if (new Date().getTime() - this.lastShowTimeMillis < 180000) {
            Log.d(this.tag, "避免频繁弹广告.");
            onDone.invoke();
            return;
        }
        if (this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000) {
            Log.d(this.tag, "Will show ad.");
            i6 ad = this.appOpenAd;
            if (ad != null) {
                AdShowCallback adShowCallback = new AdShowCallback(this, onDone, activity);
                // The callback is attached before the show, so a dismissal or a failed show clears
                // isShowingAd and runs onDone.
                ad.b.t = adShowCallback;
            }
            // Set before the show, so a second call made while the ad is up returns at the first
            // check.
            this.isShowingAd = true;
            if (ad != null) {
                ad.b(activity);
            }
            return;
        }
        Log.d(this.tag, "The app open ad is not ready yet.");
        onDone.invoke();
        // Only the wake-up manager starts a reload here; the caller's onDone has already run and
        // does not wait for it.
        if (this.showOnLaunch) {
            preloadAd(this, activity);
        }
    }
}
