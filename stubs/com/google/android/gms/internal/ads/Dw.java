package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a WebView load listener. */
public interface Dw {
    void z(String description, int errorCode, String failingUrl, boolean success);

    void O(int x);
}
