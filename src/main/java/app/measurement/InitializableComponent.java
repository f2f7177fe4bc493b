/*
 * Base for components that are initialized once. Construction increments the container's
 * initializingComponents count. initialize() calls doInitialize, and checkInitialized throws
 * IllegalStateException while the initialized flag is unset.
 */
package app.measurement;

import component.AbstractComponent;

public abstract class InitializableComponent extends AbstractComponent {
    public boolean initialized;

    public abstract boolean doInitialize();

    public InitializableComponent(ServiceContainer serviceContainer) {
        super(serviceContainer);
        ((ServiceContainer) this.container).initializingComponents++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        // Once the flag is set, any further call throws before doInitialize runs.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((ServiceContainer) this.container).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
