package com.google.android.gms.internal.ads;

import adsapi.FullScreenCallback;

/** Stand-in for the Mobile Ads holder of an app-open ad's full-screen callback. */
public final class FullScreenCallbackHolder {
    public FullScreenCallback t;
}
