/*
 * Interface that supplies the Android Context, the logger, the clock, the PerformanceMonitor
 * returned by getScheduler, and the storage provider.
 */
package app.measurement;

import android.content.Context;

import storage.StorageProvider;
import clock.Clock;

public interface AnalyticsContext {
    Context getContext();

    AnalyticsLogger getLogger();

    Clock getClock();

    PerformanceMonitor getScheduler();

    StorageProvider getStorage();
}
