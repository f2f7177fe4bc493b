package adsclient;

/** Stand-in for the Mobile Ads SDK's ad load info; bare type. */
public class AdLoadInfo {
}
