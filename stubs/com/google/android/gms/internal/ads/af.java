package com.google.android.gms.internal.ads;

import adsclient.AdLoadInfo;

/**
 * Stand-in for a Mobile Ads SDK internal: an ads event listener (a ga) on an ad view, whose
 * listener `w()` takes the load info.
 */
public abstract class af implements ga {
    public af listener;
    public AdLoadInfo loaded;

    public af w() {
        return listener;
    }

    public void b4(AdLoadInfo info) {
        loaded = info;
    }
}
