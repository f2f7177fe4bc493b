package display;

import android.app.Activity;

/** Stand-in for the ads overlay wrapper of an Activity. */
public final class ActivityWrapper {
    public final Activity host;

    public ActivityWrapper(Activity host) {
        this.host = host;
    }
}
