package adsclient;

/** Stand-in for the Mobile Ads SDK ad request parcel; bare type. */
public class AdRequestParcel {
}
