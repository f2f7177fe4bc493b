package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsload.LoadCallback;

/** Stand-in for the Mobile Ads app-open ad loader: a() hands a new ad to the callback on the main looper. */
public final class s6 {
    public final Context context;
    public final String adUnitId;
    public final Object requestParams;
    public final LoadCallback callback;

    public s6(Context context, String adUnitId, Object requestParams, int orientation, LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    public final void a() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onAdLoaded(new i6()));
    }
}
