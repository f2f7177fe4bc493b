package adsapi;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener. */
public interface InitializationListener {
    void onInitializationComplete(Object status);
}
