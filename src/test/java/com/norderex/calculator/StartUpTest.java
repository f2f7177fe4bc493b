/*
 * Covers app start-up under Robolectric: the cold start through the splash ad to the main screen,
 * the premium path without ads, and the purchase check at start-up. It also covers the wake-up ad
 * when the app returns to the foreground, and banner logging. Static ad, billing and event state
 * is reset before each test. The main looper is idled after each step so work posted during
 * start-up runs before the assertions. Analytics events are read from one shared list.
 */
package com.norderex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.Purchase;
import com.norderex.calculator.activities.MainActivity;
import com.norderex.calculator.activities.SplashActivity;

import java.util.Arrays;
import java.util.List;

import ads.BaseAdView;
import adsapi.AdLoadError;
import app.ads.AppOpenAdManager;
import billingclient.BillingConnection;
import premium.billing.BillingManager;
import premium.billing.PremiumPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The application is made after @Before, so each test starts from an untouched process. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartUpTest {
    /**
     * The shared event log; the same list object is cleared before each test.
     */
    private final List<String> events = X2.a_2.a().events;

    @Before
    public void freshProcess() {
        // Both managers are static, so their ads, loading flags and timestamps would otherwise
        // carry over from the previous test.
        for (AppOpenAdManager manager : Arrays.asList(AppOpenAdManager.splashManager, AppOpenAdManager.wakeUpManager)) {
            manager.appOpenAd = null;
            manager.isLoading = manager.isShowingAd = false;
            manager.loadTimeMillis = manager.lastShowTimeMillis = 0;
        }
        // Clearing the billing singleton and the owned purchases lets each test choose its
        // purchases before start.
        BillingManager.instance = null;
        BillingConnection.owned.clear();
        events.clear();
    }

    private Application start() {
        // The first getApplication call creates the application, and idling then runs the start-up
        // work it posted.
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        return app;
    }

    private Intent launchSplash(Application app, Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The splash finishes whether or not it starts another activity; the caller gets the next
        // started intent, or null.
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void coldStartShowsTheSplashAdThenMain() {
        Application app = start();
        Intent next = launchSplash(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Reaching the splash and loading the app-open ad are logged. The splash ad was shown and
        // the wake-up ad was preloaded.
        assertTrue(events.containsAll(Arrays.asList("reach_shanpin", "app_open_ad_load", "app_open_ad_loaded")));
        assertTrue(AppOpenAdManager.splashManager.lastShowTimeMillis > 0);
        assertTrue(AppOpenAdManager.wakeUpManager.appOpenAd != null);
    }

    @Test
    public void premiumUserGoesToMainWithoutAds() {
        // The purchase must exist before start so the start-up check marks the user premium.
        BillingConnection.owned.add(new Purchase("calculator_iap_lifetime", 1, "t", true));
        Application app = start();
        assertTrue(new PremiumPreferences(app).isPremiumActive());
        Intent next = launchSplash(app, new Intent(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.main_banner).getVisibility());
        // Only the splash event is logged, since no ad loads for a premium user.
        assertEquals(Arrays.asList("reach_shanpin"), events);
    }

    @Test
    public void startUpCheckWithoutPurchaseClearsPremium() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set after the application exists but before idling. The start-up check then
        // runs and, finding no purchase, clears it.
        new PremiumPreferences(app).setPremiumActive(true);
        ShadowLooper.idleMainLooper();
        assertFalse(new PremiumPreferences(app).isPremiumActive());
    }

    @Test
    public void backInFrontAfterThreeMinutesShowsTheWakeUpAdOnly() {
        CalculatorApp app = (CalculatorApp) start();
        // With a preloaded wake-up ad and main resumed, returning to the foreground starts the
        // splash with the move-to-front extra.
        AppOpenAdManager.preloadAd(AppOpenAdManager.wakeUpManager, app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        app.onStart(ProcessLifecycleOwner.get());
        Intent wake = shadowOf(app).getNextStartedActivity();
        assertTrue(wake.getBooleanExtra("move_task_to_front", false));
        // Main is stopped as the splash would cover it. The splash then finishes without starting
        // anything, and the wake-up ad has been shown.
        main.pause().stop();
        assertNull(launchSplash(app, wake));
        assertTrue(AppOpenAdManager.wakeUpManager.lastShowTimeMillis > 0);

        main.restart().resume();
        // A second return to the foreground right after that show starts nothing.
        app.onStart(ProcessLifecycleOwner.get());
        assertNull(shadowOf(app).getNextStartedActivity());
        // 180000 ms is three minutes, so moving the last show back by that much would allow
        // another ad, but premium now blocks it.
        AppOpenAdManager.wakeUpManager.lastShowTimeMillis -= 180000;
        new PremiumPreferences(app).setPremiumActive(true);
        app.onStart(ProcessLifecycleOwner.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bannerLogsLoadedAndFailed() {
        start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(events.containsAll(Arrays.asList("banner_ad_loaded_elapsed", "banner_ad_loaded")));
        BaseAdView banner = main.findViewById(R.id.main_banner);
        // After the listener call with a No fill error, the failure event must be in the log.
        banner.adListener.b(new AdLoadError("No fill"));
        assertTrue(events.contains("banner_ad_failed_to_load"));
    }
}
