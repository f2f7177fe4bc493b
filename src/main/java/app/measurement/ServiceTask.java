/*
 * Runs one piece of measurement work chosen by type, reaching the service client and config
 * through the ServiceContainer that owns eventStore. Each config read looks up a Flags entry under
 * the app id from getAppInfo and stores the value in the shared AtomicReference while holding its
 * monitor. A thread waiting on that same object is therefore woken only after set has run. Types 0
 * and 1 instead hand the reference to the queued task and neither set nor notify it here.
 */
package app.measurement;

import android.os.Bundle;

import component.AbstractComponent;
import tasks.SetupRequestTask;

import java.util.concurrent.atomic.AtomicReference;

// The type selects the work: types 0 and 1 queue a request on the service client,
// the others read a config flag into the shared reference and wake the waiting caller.
public final class ServiceTask implements Runnable {
    /**
     * Serves both as the value slot and as the lock. For any type other than 0 and 1, it must be
     * non-null before run, since run synchronizes on it.
     */
    public AtomicReference result;
    public EventStore eventStore;
    public final int type;

    /**
     * Sets only the type, so result and eventStore stay null until they are assigned, yet run
     * dereferences eventStore for every type.
     */
    public ServiceTask(int i) {
        this.type = i;
    }

    private final void loadIntFlag() {
        // notify may only be called while holding the object's monitor, so the read and the
        // wake-up both happen inside this block.
        synchronized (this.result) {
            try {
                AtomicReference result = this.result;
                ServiceContainer container = (ServiceContainer) eventStore.container;
                result.set(container.config.getInt(container.getAppInfo().getAppId(), Flags.intFlag));
            } finally {
                // Placed in finally so that the waiter is woken even when the config read throws;
                // the exception still propagates.
                this.result.notify();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 0:
                {
                    AbstractComponent component = this.eventStore;
                    Bundle bundle = component.getPreferenceStore().bundleValue.get();
                    ServiceClient client = ((ServiceContainer) component.container).getServiceClient();
                    AppMetadata metadata = client.getAppMetadata(false);
                    // Read with null as the key rather than an app id. Both branches queue a
                    // BundleRequestTask with the same client, result, metadata and bundle, and the
                    // flag only decides whether these are set field by field or passed to the
                    // constructor.
                    boolean inlineSetup = ((ServiceContainer) client.container).config.getBoolean(null, Flags.inlineTaskSetup);
                    AtomicReference result = this.result;
                    if (inlineSetup) {
                        BundleRequestTask task = new BundleRequestTask();
                        task.client = client;
                        task.result = result;
                        task.metadata = metadata;
                        task.bundle = bundle;
                        client.queueTask(task);
                    } else {
                        client.queueTask(new BundleRequestTask(client, result, metadata, bundle));
                    }
                    return;
                }
            case 1:
                {
                    ServiceClient client = ((ServiceContainer) this.eventStore.container).getServiceClient();
                    ConsentSettings consentSettings = ConsentSettings.of(4);
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    AppMetadata metadata = client.getAppMetadata(false);
                    SetupRequestTask task = new SetupRequestTask(10);
                    task.client = client;
                    task.result = this.result;
                    task.metadata = metadata;
                    task.settings = consentSettings;
                    client.queueTask(task);
                    return;
                }
            case 2:
                synchronized (this.result) {
                    try {
                        AtomicReference result = this.result;
                        ServiceContainer container = (ServiceContainer) this.eventStore.container;
                        result.set(container.config.getBoolean(container.getAppInfo().getAppId(), Flags.booleanFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 3:
                synchronized (this.result) {
                    try {
                        AtomicReference result = this.result;
                        ServiceContainer container = (ServiceContainer) this.eventStore.container;
                        result.set(container.config.getString(container.getAppInfo().getAppId(), Flags.stringFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 4:
                synchronized (this.result) {
                    try {
                        AtomicReference result = this.result;
                        ServiceContainer container = (ServiceContainer) this.eventStore.container;
                        result.set(container.config.getLong(container.getAppInfo().getAppId(), Flags.longFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 5:
                loadIntFlag();
                return;
            // Covers type 6 and any other value, including negatives, as a double read.
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference result = this.result;
                        ServiceContainer container = (ServiceContainer) this.eventStore.container;
                        result.set(container.config.getDouble(container.getAppInfo().getAppId(), Flags.doubleFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }

    /**
     * Fills result and eventStore as well as the type. eventStore's container must be a
     * ServiceContainer, because run casts it.
     */
    public ServiceTask(EventStore eventStore, AtomicReference atomicUserPropertyParcel, int i) {
        this.type = i;
        this.result = atomicUserPropertyParcel;
        this.eventStore = eventStore;
    }
}
