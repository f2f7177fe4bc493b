package adsclient;

/** Stand-in for the Mobile Ads flag values store. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final FlagStore flagStore = new FlagStore();
}
