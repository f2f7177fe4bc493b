package com.google.android.gms.internal.ads;

import adsclient.AdRequestParcel;

/** Stand-in for a Mobile Ads SDK internal: an ad pool request. */
public class u6 {
    public void h(AdRequestParcel request, String unitId, Xo count, Qk callback) {
    }
}
