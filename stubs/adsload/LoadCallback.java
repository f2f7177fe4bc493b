package adsload;

import adsapi.AdLoadError;

/** Stand-in for the Mobile Ads AdLoadCallback (non-generic, as the app overrides onAdLoaded(Object)). */
public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
