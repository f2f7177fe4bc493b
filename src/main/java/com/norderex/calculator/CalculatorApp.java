package com.norderex.calculator;

import app.ads.AppComponentFactory;
import app.ads.AppOpenAdManager;
import app.ads.MobileAdsInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.J_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.x_2;

import b1.c_2;

import premium.billing.BillingManager;
import premium.billing.PremiumPreferences;
import premium.billing.PurchaseQueryListener;

import checks.KotlinUtils;

import collection.IndexedArrayIterator;
import collection.IndexedArraySet;

import com.norderex.calculator.activities.SplashActivity;

import coroutines.AuditEvent;
import coroutines.CoroutineDispatchers;

import h.CompatDelegateImpl;
import h.p_2;

import host.AnalyticsHost;

import java.lang.ref.WeakReference;
import java.util.Date;

import lazy.LazyValue;

import util.AppInitializer;

/**
 * Application-wide hooks: tracks the started activity and, in the c callback, may bring up the
 * splash screen to show an app-open ad.
 */
public final class CalculatorApp extends Application
        implements Application.ActivityLifecycleCallbacks, d_2 {
    /**
     * Both values are built on first getValue, not at construction.
     */
    public final LazyValue premiumStatus =
            new LazyValue(new AppComponentFactory(this, 0));
    public final LazyValue billingClient = new LazyValue(new AppComponentFactory(this, 1));
    public Activity currentActivity;

    /**
     * Relaunches SplashActivity only when all of these hold: an activity is known, it is not the
     * splash itself, the user is not premium, no ad is on screen, and at least 180000 ms (3
     * minutes) have passed since the last ad was shown.
     */
    @Override
    public final void c(x_2 owner) {
        Activity activity = this.currentActivity;
        if (activity != null
                && !(activity instanceof SplashActivity)
                && !((PremiumPreferences) premiumStatus.getValue()).isPremiumActive()
                && !AppOpenAdManager.instance.isShowingAd
                && new Date().getTime() - AppOpenAdManager.instance.lastShowTimeMillis
                        >= 180000) {
            Intent intent = new Intent(activity, SplashActivity.class);
            // Tells SplashActivity to skip its normal start-up and go straight to the premium
            // check and the ad.
            intent.putExtra("move_task_to_front", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Mode 2 is applied once, and every delegate still alive is told to reapply day/night.
        // Cleared weak references are skipped, and the set is walked while holding p_2.A.
        if (p_2.u != 2) {
            p_2.u = 2;
            Object lock = p_2.A;
            synchronized (lock) {
                IndexedArraySet delegates = p_2.z;
                IndexedArrayIterator iterator = new IndexedArrayIterator(delegates);
                while (iterator.hasNext()) {
                    p_2 delegate = (p_2) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        CompatDelegateImpl delegateImpl = (CompatDelegateImpl) delegate;
                        delegateImpl.applyDayNight(true, true);
                    }
                }
            }
        }
        AppInitializer.initialize(this);
        registerActivityLifecycleCallbacks(this);
        J_2.B.y.a(this);

        // Ads set-up runs on the IO dispatcher, so it does not hold up onCreate.
        AuditEvent.launch(
                AuditEvent.newScope(CoroutineDispatchers.io), null,
                new MobileAdsInitializer(this, null), 3);

        BillingManager billingManager = (BillingManager) billingClient.getValue();
        c_2 client = billingManager.getBillingClient();
        int connectionState;
        // The state is read while holding client.a.
        synchronized (client.a) {
            connectionState = client.b;
        }
        // Any state other than 2 goes through g first; only state 2 queries "inapp" purchases
        // straight away.
        if (connectionState != 2) {
            billingManager
                    .getBillingClient()
                    .g(new AnalyticsHost(billingManager, 18));
        } else {
            billingManager
                    .getBillingClient()
                    .f(
                            "inapp",
                            new PurchaseQueryListener(billingManager, 0));
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        BillingManager billingManager = (BillingManager) billingClient.getValue();
        // b() is called only when c() reports true.
        if (billingManager.getBillingClient().c()) {
            billingManager.getBillingClient().b();
        }
    }

    /**
     * The callbacks that follow, apart from onActivityStarted, only reject a null activity (and a
     * null outState) and otherwise do nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity from before the ad.
        if (!AppOpenAdManager.instance.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
        KotlinUtils.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        KotlinUtils.checkNotNullParameter(activity, "activity");
    }
}
