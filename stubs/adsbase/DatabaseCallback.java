package adsbase;

/** Stand-in for a Mobile Ads SDK database callback; bare type. */
public interface DatabaseCallback {
}
