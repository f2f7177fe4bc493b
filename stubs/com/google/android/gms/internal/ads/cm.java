package com.google.android.gms.internal.ads;

import adsapi.InitializationListener;
import adsclient.EventType;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads initialisation-complete listener (kind 1): marks the settings manager
 * initialised and tells every queued listener, once.
 */
public final class cm implements Runnable {
    public final EventType settings;
    public final int kind;

    public cm(EventType settings, int kind) {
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
        Object status = EventType.toInitializationStatus(settings.client.adapterStatuses);
        for (Object listener : listeners) {
            ((InitializationListener) listener).onInitializationComplete(status);
        }
    }
}
