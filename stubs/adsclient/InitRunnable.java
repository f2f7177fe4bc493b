package adsclient;

import android.content.Context;

/** Stand-in for the Mobile Ads initialisation task run on an executor. */
public final class InitRunnable implements Runnable {
    public final EventType settings;
    public final Context context;

    public InitRunnable(EventType settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final void run() {
        this.settings.runInitialization(this.context);
    }
}
