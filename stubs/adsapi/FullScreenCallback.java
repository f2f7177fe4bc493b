package adsapi;

/** Stand-in for the Mobile Ads FullScreenContentCallback; every callback does nothing unless overridden. */
public abstract class FullScreenCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdLoadError error) {
    }
}
