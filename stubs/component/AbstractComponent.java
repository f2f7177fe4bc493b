package component;

import app.measurement.AnalyticsLogger;
import app.measurement.PreferenceStore;
import app.measurement.ServiceContainer;

/** Stand-in for the measurement library's component base: one part of a ServiceContainer. */
public abstract class AbstractComponent {
    public final ServiceContainer container;

    public AbstractComponent(ServiceContainer container) {
        this.container = container;
    }

    public void checkOnWorkerThread() {
        this.container.scheduler.checkCurrentThread();
    }

    public final PreferenceStore getPreferenceStore() {
        return this.container.prefs;
    }

    public final AnalyticsLogger getLogger() {
        return this.container.logger;
    }
}
