package adsclient;

import android.content.Context;

/** Stand-in for the Mobile Ads initialisation task run on an executor. */
public final class InitRunnable implements Runnable {
    public final AdsSettingsManager settings;
    public final Context context;

    public InitRunnable(AdsSettingsManager settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final void run() {
        this.settings.runInitialization(this.context);
    }
}
