package com.google.android.gms.internal.ads;

import adsapi.InitializationListener;
import adsclient.AdsSettingsManager;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads initialisation-complete listener (kind 1): marks the settings manager
 * initialised and tells every queued listener, once.
 */
public final class cm implements Runnable {
    public final AdsSettingsManager settings;
    public final int kind;

    public cm(AdsSettingsManager settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList listeners;
        synchronized (settings.initLock) {
            settings.isInitializing = false;
            settings.isInitialized = true;
            listeners = new ArrayList(settings.initListeners);
            settings.initListeners.clear();
        }
        Object status = AdsSettingsManager.toInitializationStatus(settings.client.adapterStatuses);
        for (Object listener : listeners) {
            ((InitializationListener) listener).onInitializationComplete(status);
        }
    }
}
