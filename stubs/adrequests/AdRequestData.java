package adrequests;

/** Stand-in for the Mobile Ads request data (type only). */
public final class AdRequestData {
}
