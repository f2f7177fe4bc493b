/*
 * Logs banner ad events to analytics. A failure, an impression and a load each log a named event
 * with an empty bundle. A load also logs the time since the start time given at construction.
 */
package app.calculator.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

public final class BannerAdListener extends r1.b_2 {
    public final long startTime;

    public BannerAdListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void b(adsapi.AdLoadError error) {
        X2.a_2.a().logEvent("banner_ad_failed_to_load", new Bundle());
    }

    @Override
    public final void e() {
        X2.a_2.a().logEvent("banner_ad_impression", new Bundle());
    }

    @Override
    public final void f() {
        // Elapsed milliseconds; for example, a startTime of 1000 and a current time of 1450 give
        // 450, so startTime must come from the same wall clock as Date.
        long time = new Date().getTime() - this.startTime;
        FirebaseAnalytics analytics = X2.a_2.a();
        Bundle bundle = new Bundle();
        bundle.putLong("elapsed", time);
        analytics.logEvent("banner_ad_loaded_elapsed", bundle);
        X2.a_2.a().logEvent("banner_ad_loaded", new Bundle());
    }
}
