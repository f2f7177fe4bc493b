package app.ads;

import adsapi.InitializationListener;

/** Listener handed to the Mobile Ads initialisation; the app needs nothing done when it completes. */
public final class AdsInitListener implements InitializationListener {
    /**
     * The status object is never read, so whatever it reports is ignored.
     */
    @Override
    public final void onInitializationComplete(Object status) {
    }
}
