package app.measurement;

import android.os.Build;
import android.os.SystemClock;

import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the measurement service client: holds the bound service and runs queued requests. */
public final class ServiceClient extends InitializableComponent {
    public MeasurementService service;
    public boolean remote;
    public long lastActivity;
    public int connectAttempts;

    public ServiceClient(ServiceContainer container) {
        super(container);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final AppMetadata getAppMetadata(boolean debug) {
        EventManager app = this.container.appInfo;
        return new AppMetadata(this.container.context.getPackageName(), app.appId, app.appInstanceId, 0L, null, 0L, 0L, null, true, false, null, 0L, 0, true, false, null, null, 0L, null, null, null, Build.MODEL, debug, 0L, 0, Locale.getDefault().toString(), Build.VERSION.SDK_INT, 0L, null, TimeZone.getDefault().getID(), 0L, 0);
    }

    /** Runs the request now, on the worker; a request finds the service, or logs that there is none. */
    public final void queueTask(Runnable task) {
        checkOnWorkerThread();
        task.run();
    }

    public final void resetIdleTimer() {
        this.lastActivity = SystemClock.elapsedRealtime();
    }

    public final boolean isRemote() {
        return this.remote;
    }

    public final MeasurementUtils getMeasurementUtils() {
        return this.container.utils;
    }

    public final boolean canCallService() {
        return this.service != null;
    }

    public final void reconnect() {
        this.connectAttempts++;
    }

    public final EventManager getEventManager() {
        return this.container.appInfo;
    }
}
