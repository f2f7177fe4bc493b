package app.ads;

import android.app.Activity;

import adsapi.AdLoadError;
import adsapi.FullScreenCallback;

import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * Attached to the ad just before it is shown. It keeps the manager, the completion action and the
 * activity used for that show.
 */
public final class AdShowCallback extends FullScreenCallback {

    public final AppOpenAdManager manager;

    public final Function0 onDone;

    public final Activity activity;

    public AdShowCallback(AppOpenAdManager appOpenAdManager, Function0 onDone, Activity activity) {
        this.manager = appOpenAdManager;
        this.onDone = onDone;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Starts the three-minute gap that showAdIfReady and CalculatorApp keep between ads.
        this.manager.lastShowTimeMillis = new Date().getTime();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // An ad shows once: the next show needs a new load, which a wake-up manager starts now.
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        this.onDone.invoke();
        if (appOpenAdManager.showOnLaunch) {
            AppOpenAdManager.preloadAd(appOpenAdManager, this.activity);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdLoadError error) {
        onAdDismissedFullScreenContent();
    }
}
