package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Analytics. logEvent keeps each event's name in memory, so a test can read
 * what the app logged; nothing is uploaded.
 */
public final class FirebaseAnalytics {
    public final ArrayList<String> events = new ArrayList<>();

    /**
     * The params bundle is ignored here, unlike Firebase Analytics, which logs it with the event.
     */
    public final void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
