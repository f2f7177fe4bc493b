package adsload;

import android.content.Context;

import ads.AdRequest;

import com.google.android.gms.internal.ads.s6;

/** Stand-in for the Mobile Ads app-open load run on a worker thread: it starts the same load as s6. */
public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final LoadCallback callback;

    public AppOpenLoadTask(Context context, String adUnitId, AdRequest request, LoadCallback callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new s6(context, adUnitId, request.data, 3, callback).a();
    }
}
