package app.ads;

import android.app.Activity;

import adsapi.FullScreenCallback;

import functions.ThrowingAction;

/**
 * Attached to the ad just before it is shown. It keeps the manager, the completion action and the
 * activity used for that show.
 */
public final class AdShowCallback extends FullScreenCallback {

    public final AppOpenAdManager manager;

    public final ThrowingAction onDone;

    public final Activity activity;

    public AdShowCallback(AppOpenAdManager appOpenAdManager, ThrowingAction onDone, Activity activity) {
        this.manager = appOpenAdManager;
        this.onDone = onDone;
        this.activity = activity;
    }
}
