/*
 * Forwards measurement events to an analytics connector listener, with the behavior chosen by the
 * kind given at construction. Kind 0 treats target as a Q1_2 and forwards only names found in its
 * set, under an "events" key with receive code 2. Any other kind treats target as an
 * AnalyticsConnectorRegistration and forwards the name, timestamp and params with code 3.
 */
package app.analytics;

import config.AnalyticsConnectorRegistration;


import android.os.Bundle;

import config.AnalyticsConnectorListener;

import com.google.android.gms.internal.measurement.Q1_2;

import app.measurement.EventListener;
import app.measurement.EventNameFilter;

import java.util.HashSet;

/// Represents a listener for events.
public final class AnalyticsEventForwarder implements EventListener {

    /**
     * Selects the branch in onEvent: 0 takes the Q1_2 path, and any other value takes the
     * registration path.
     */
    public final int kind;
    /**
     * Cast in onEvent to Q1_2 or AnalyticsConnectorRegistration according to kind, so a mismatched
     * pair throws ClassCastException on the first event.
     */
    public final Object target;

    public AnalyticsEventForwarder(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(
            long timestamp,
            Bundle params,
            String origin,
            String name
    ) {

        switch (kind) {
            case 0 -> {

                Q1_2 bridge = (Q1_2) target;

                // Events whose name is not in this set are dropped without any callback.
                if (((HashSet<?>) bridge.u).contains(name)) {

                    Bundle data = new Bundle();

                    HashSet<?> excluded = EventNameFilter.excludedNames;

                    String mapped = EventNameFilter.filterName(
                            name,
                            EventNameFilter.prefixes,
                            EventNameFilter.suffixes
                    );

                    // Falls back to the raw name when filterName returns null.
                    data.putString(
                            "events",
                            mapped != null ? mapped : name
                    );

                    ((AnalyticsConnectorListener) bridge.v).receive(2, data);
                }
            }
            default -> {

                AnalyticsConnectorRegistration settings = (AnalyticsConnectorRegistration) target;

                // Only events that have a non-null origin and a name outside the excluded set are
                // forwarded.
                boolean doubleClick = origin != null
                        && !EventNameFilter.excludedNames.contains(name);

                if (doubleClick) {

                    Bundle data = new Bundle();

                    data.putString("name", name);

                    data.putLong(
                            "timestampInMillis",
                            timestamp
                    );

                    data.putBundle("params", params);

                    ((AnalyticsConnectorListener) settings.receiver).receive(3, data);
                }
            }
        }
    }
}
