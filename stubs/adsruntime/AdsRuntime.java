package adsruntime;

/** Stand-in for the Mobile Ads SDK runtime: its clock. */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Object clock = new Object();
}
