/*
 * Gives measurement components access to the scheduler, event store, session info and user store
 * held by the ServiceContainer they were built with. Each getter casts the inherited container,
 * passes the service to ServiceContainer.checkComponent, then returns it. checkOnWorkerThread
 * passes the scheduler to ServiceContainer.checkRunning before calling the scheduler's
 * checkCurrentThread.
 */
package app.measurement;

import component.AbstractComponent;

public abstract class AppMeasurementComponent extends AbstractComponent {
    @Override // component.AbstractComponent
    public final void checkOnWorkerThread() {
        Scheduler scheduler = ((ServiceContainer) this.container).scheduler;
        ServiceContainer.checkRunning(scheduler);
        scheduler.checkCurrentThread();
    }

    public final EventStore getEventStore() {
        EventStore eventStore = ((ServiceContainer) this.container).eventStore;
        ServiceContainer.checkComponent(eventStore);
        return eventStore;
    }

    public final SessionInfo getSessionInfo() {
        SessionInfo sessionInfo = ((ServiceContainer) this.container).sessionInfo;
        ServiceContainer.checkComponent(sessionInfo);
        return sessionInfo;
    }

    public final UserStore getUserStore() {
        UserStore userStore = ((ServiceContainer) this.container).userStore;
        ServiceContainer.checkComponent(userStore);
        return userStore;
    }

    public AppMeasurementComponent(ServiceContainer serviceContainer) {
        super(serviceContainer);
    }
}
