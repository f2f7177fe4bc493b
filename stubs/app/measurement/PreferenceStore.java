package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import component.AbstractComponent;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the measurement preferences: consent, session, trigger-URI and default-parameter state. */
public final class PreferenceStore extends AbstractComponent {
    public final SparseArray<Long> triggerSourceTimestamps = new SparseArray<>();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicReference<String> appInstanceIdPref = new AtomicReference<>();
    public final AtomicReference<Bundle> bundleValue = new AtomicReference<>();
    public long sessionTimeout = 1800000L;
    public ConsentSettings consentSettings = ConsentSettings.of(100);

    public PreferenceStore(ServiceContainer container) {
        super(container);
    }

    public final SparseArray getTriggerSourceTimestamps() {
        return this.triggerSourceTimestamps;
    }

    public final ConsentSettings getConsentSettings() {
        return this.consentSettings;
    }

    public final boolean isSessionTimedOut(long now) {
        return now - this.lastActivity.get() > this.sessionTimeout;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.container.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
