/*
 * Sets up the whole process: forces night mode, runs AppInitializer, hooks itself into the
 * activity and process lifecycles, starts ad setup on an IO coroutine and readies billing.
 * onActivityStarted keeps the latest started activity. The process-level onStart uses that
 * activity to decide whether to send the user through SplashActivity. Premium status and the
 * billing manager come from two lazies that are created only when first read.
 */
package com.norderex.calculator;

import app.ads.AppComponentFactory;
import app.ads.AppOpenAdManager;
import app.ads.MobileAdsInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import b1.c_2;

import premium.billing.BillingManager;
import premium.billing.PremiumPreferences;
import premium.billing.PurchaseQueryListener;
import premium.billing.StartupConnectionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.norderex.calculator.activities.SplashActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Date;

import util.AppInitializer;

/**
 * Application-wide hooks: tracks the started activity and, in onStart, may bring up the
 * splash screen to show an app-open ad.
 */
public final class CalculatorApp extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Read in onStart through a cast to PremiumPreferences. AppComponentFactory kind 0 supplies
     * the value the first time getValue runs, and later reads reuse it.
     */
    public final Lazy premiumStatus =
            LazyKt.lazy(new AppComponentFactory(this, 0));
    public final Lazy billingClient = LazyKt.lazy(new AppComponentFactory(this, 1));
    public static int DEFAULT;
    /**
     * Written only by onActivityStarted, and only while no app-open ad is showing, so an activity
     * started during an ad is not recorded. It stays null until the first activity starts, which
     * keeps onStart from acting.
     */
    public Activity currentActivity;

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        // All five checks must pass: a recorded activity that is not the splash, no active
        // premium, no ad on screen, and at least 180000 ms (three minutes) since the last ad. With
        // lastShowTimeMillis at T, a return at T + 179999 does nothing, and one at T + 180000
        // starts the splash.
        if (activity != null
                && !(activity instanceof SplashActivity)
                && !((PremiumPreferences) premiumStatus.getValue()).isPremiumActive()
                && !AppOpenAdManager.wakeUpManager.isShowingAd
                && new Date().getTime() - AppOpenAdManager.wakeUpManager.lastShowTimeMillis
                        >= 180000) {
            Intent intent = new Intent(activity, SplashActivity.class);
            // SplashActivity reads this extra. When it is true, the splash skips its cold-start
            // path and goes straight to the premium check or the app-open ad.
            intent.putExtra("move_task_to_front", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Mode 2 (night) is applied once, and every live delegate reapplies day/night.
        AppCompatDelegate.setDefaultNightMode(2);
        AppInitializer.initialize(this);
        // Registered in Application.onCreate, before any activity exists, so onActivityStarted
        // already sees the first activity.
        registerActivityLifecycleCallbacks(this);
        // Process-wide observer: its onStart fires when the app as a whole comes to the
        // foreground, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Launched without waiting on Dispatchers.IO, so onCreate goes on to billing setup while
        // ad initialization runs.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new MobileAdsInitializer(this, null));

        BillingManager billingManager = (BillingManager) billingClient.getValue();
        c_2 client = billingManager.getBillingClient();
        int connectionState;
        // The connection state is read while holding client.a's monitor. A value of 2 leads to an
        // in-app purchase query, and any other value first starts a connection with a
        // StartupConnectionListener tagged 18.
        synchronized (client.a) {
            connectionState = client.b;
        }
        if (connectionState != 2) {
            billingManager
                    .getBillingClient()
                    .g(new StartupConnectionListener(billingManager, 18));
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
        // The billing client is ended through b() only when c() reports true. Android calls
        // onTerminate only in emulated process environments, so this cleanup does not run on
        // production devices.
        if (billingManager.getBillingClient().c()) {
            billingManager.getBillingClient().b();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This and the other empty callbacks only enforce Kotlin's non-null parameter contract;
        // onActivityStarted is the one callback that does real work.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AppOpenAdManager.wakeUpManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
