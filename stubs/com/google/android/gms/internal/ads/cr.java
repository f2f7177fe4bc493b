package com.google.android.gms.internal.ads;

import adsclient.AdLoadInfo;

/** Stand-in for a Mobile Ads SDK internal: holds the ad load info `a`. */
public final class cr {
    public AdLoadInfo a;
}
