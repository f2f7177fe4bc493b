/*
 * Zero-argument task that leaves the splash screen by calling SplashActivity.openMainAndFinish
 * with its stored boolean. The constructor that is used sets the mode. (boolean, activity) gives
 * mode 0, which only calls openMainAndFinish. (activity, boolean) gives mode 1, which first
 * preloads an app-open ad through AppOpenAdManager with the application context.
 */
package app.calculator.ui;

import android.content.Context;

import com.norderex.calculator.activities.SplashActivity;

import app.ads.AppOpenAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashStartTask implements Function0 {
    public final int mode;
    /**
     * Passed unchanged to openMainAndFinish in both modes.
     */
    public final boolean value;
    public final SplashActivity activity;

    public SplashStartTask(boolean value, SplashActivity splashActivity) {
        this.mode = 0;
        this.value = value;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean value = this.value;
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                int marker = SplashActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                SplashActivity.openMainAndFinish(splashActivity, value);
                break;
            default:
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.wakeUpManager;
                // Preloading is started before openMainAndFinish, so it begins before the splash
                // screen moves on.
                Context applicationContext = splashActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppOpenAdManager.preloadAd(appOpenAdManager, applicationContext);
                SplashActivity.openMainAndFinish(splashActivity, value);
                break;
        }
        return unit;
    }

    /**
     * Only the argument order, activity first, selects mode 1 here.
     */
    public SplashStartTask(SplashActivity splashActivity, boolean value) {
        this.mode = 1;
        this.activity = splashActivity;
        this.value = value;
    }
}
