package adrequest;

/** Stand-in for the Mobile Ads AdRequest.Builder (no targeting is set by the app). */
public final class AdRequestBuilder {
}
