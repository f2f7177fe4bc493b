/*
 * Base for components owned by a MeasurementManager. The constructor passes the manager's error
 * logger to AbstractComponent and keeps the manager. The three final getters return the manager's
 * event manager, config cache and config store, each checked with MeasurementManager.checkNotNull
 * first.
 */
package app.measurement;

import component.AbstractComponent;

public abstract class AnalyticsComponent extends AbstractComponent {
    public final MeasurementManager owner;

    public AnalyticsComponent(MeasurementManager measurementManager) {
        super(measurementManager.errorLogger);
        this.owner = measurementManager;
    }

    public final EventManager getMetadata() {
        EventManager eventManager = this.owner.eventManager;
        MeasurementManager.checkNotNull(eventManager);
        return eventManager;
    }

    public final ConfigCache getConfig() {
        ConfigCache configCache = this.owner.config;
        MeasurementManager.checkNotNull(configCache);
        return configCache;
    }

    public final ConfigStore getDatabase() {
        ConfigStore configStore = this.owner.configStore;
        MeasurementManager.checkNotNull(configStore);
        return configStore;
    }
}
