package adsclient;

import adsapi.AdRequestConfiguration;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Mobile Ads settings manager behind MobileAds.initialize. */
public final class AdsSettingsManager {
    public static final AdsSettingsManager instance = new AdsSettingsManager();
    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public final List initListeners = new ArrayList();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdRequestConfiguration requestConfiguration = new AdRequestConfiguration(new ArrayList());
    public SettingsClient client;

    public static AdsSettingsManager getInstance() {
        return instance;
    }

    /**
     * Returns the adapter list itself, read-only, where Mobile Ads builds an InitializationStatus
     * mapping adapter names to statuses.
     */
    public static Object toInitializationStatus(List adapterStatuses) {
        return Collections.unmodifiableList(adapterStatuses);
    }

    public final void ensureClient(Context context) {
        if (this.client == null) {
            this.client = new SettingsClient();
        }
    }

    public final void runInitialization(Context context) {
        this.client.initialize();
    }
}
