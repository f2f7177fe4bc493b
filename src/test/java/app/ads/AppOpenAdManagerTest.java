/*
 * Robolectric tests pinning when AppOpenAdManager loads, reuses and shows ads. Callback firings
 * are counted in calls, and loads are counted by the "app_open_ad_load" entries in the shared
 * event list, which is cleared before each test. ShadowLooper.idleMainLooper runs posted work so
 * loads and dismissals finish inside the test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    /**
     * One counter per callback slot; count(i) builds a Function0 that bumps slot i.
     */
    private final int[] calls = new int[6];

    private Function0 count(int i) {
        return () -> {
            calls[i]++;
            return Unit.INSTANCE;
        };
    }

    private int loads() {
        return java.util.Collections.frequency(X2.a_2.a().events, "app_open_ad_load");
    }

    @Before
    public void clearEvents() {
        X2.a_2.a().events.clear();
    }

    @Test
    public void aLoadInFlightOnlyReportsLoadingAndAFreshAdIsReusedForFourHours() {
        AppOpenAdManager manager = new AppOpenAdManager("t", "unit", false);
        Application app = RuntimeEnvironment.getApplication();
        manager.loadAd(app, count(0), count(1), count(2));
        manager.loadAd(app, count(3), count(4), count(5));
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads());
        // Only the first request's second callback and the second request's first callback have
        // fired, with a single load behind both.
        assertEquals("0,1,0,1,0,0", calls[0] + "," + calls[1] + "," + calls[2] + "," + calls[3] + "," + calls[4] + "," + calls[5]);
        assertFalse(manager.isLoading);

        // The cached ad is reused: the second callback fires again with no new load.
        manager.loadAd(app, count(0), count(1), count(2));
        assertEquals(2, calls[1]);
        assertEquals(1, loads());

        // 14400000 ms is four hours; ageing the load by that much makes the next request start a
        // fresh load.
        manager.loadTimeMillis -= 14400000;
        manager.loadAd(app, count(0), count(1), count(2));
        assertTrue(manager.isLoading);
        assertEquals(2, loads());
    }

    @Test
    public void showsAtMostOneAdEveryThreeMinutesAndPreloadsOnlyWhenShowOnLaunch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager("t", "unit", true);
        // With the third argument true, asking to show without an ad calls back at once and, once
        // idle, leaves a preloaded ad.
        manager.showAdIfReady(activity, count(0));
        assertEquals(1, calls[0]);
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.appOpenAd);

        manager.showAdIfReady(activity, count(1));
        // The callback waits until the shown ad is dismissed on the looper, which records
        // lastShowTimeMillis.
        assertTrue(manager.isShowingAd);
        assertEquals(0, calls[1]);
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[1]);
        assertFalse(manager.isShowingAd);
        assertTrue(manager.lastShowTimeMillis > 0);

        manager.loadAd(activity, count(2), count(2), count(2));
        ShadowLooper.idleMainLooper();
        // Within three minutes of the last show the callback fires at once and the ad is kept.
        manager.showAdIfReady(activity, count(3));
        assertEquals(1, calls[3]);
        assertNotNull(manager.appOpenAd);
        // 180000 ms is three minutes, enough for the next show to start.
        manager.lastShowTimeMillis -= 180000;
        manager.showAdIfReady(activity, count(4));
        assertTrue(manager.isShowingAd);
        assertEquals(0, calls[4]);

        AppOpenAdManager splash = new AppOpenAdManager("s", "unit", false);
        // With the third argument false, showing without an ad calls back and starts no load.
        splash.showAdIfReady(activity, count(5));
        assertEquals(1, calls[5]);
        assertFalse(splash.isLoading);
    }

    @Test
    public void aDismissedWakeUpAdLoadsTheNextOneAndASplashAdDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager("t", "unit", true);
        AppOpenAdManager splash = new AppOpenAdManager("s", "unit", false);
        manager.loadAd(activity, count(0), count(0), count(0));
        splash.loadAd(activity, count(0), count(0), count(0));
        ShadowLooper.idleMainLooper();
        manager.showAdIfReady(activity, count(1));
        splash.showAdIfReady(activity, count(2));
        ShadowLooper.idleMainLooper();
        assertEquals("1,1", calls[1] + "," + calls[2]);
        // There are three load events: one per manager plus one from the wake-up manager after its
        // dismissal, while the splash manager is left with no ad.
        assertEquals(3, loads());
        assertNull(splash.appOpenAd);

        manager.lastShowTimeMillis -= 180000;
        manager.showAdIfReady(activity, count(3));
        assertTrue(manager.isShowingAd);
        assertEquals(0, calls[3]);
    }
}
