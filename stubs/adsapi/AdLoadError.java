package adsapi;

/** Stand-in for the Mobile Ads LoadAdError (also an AdError when a show fails). */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
