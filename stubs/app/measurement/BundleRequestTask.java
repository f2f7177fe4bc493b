package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the measurement request that asks the service for an app's trigger URIs and wakes the waiter. */
public final class BundleRequestTask implements Runnable {
    public ServiceClient client;
    public AtomicReference result;
    public AppMetadata metadata;
    public Bundle bundle;

    public BundleRequestTask() {
    }

    public BundleRequestTask(ServiceClient client, AtomicReference result, AppMetadata metadata, Bundle bundle) {
        this.client = client;
        this.result = result;
        this.metadata = metadata;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                if (this.client.service == null) {
                    this.client.getLogger().error.g("Failed to request trigger URIs; not connected to service");
                } else {
                    this.result.set(this.client.service.queryEventsForApp(this.bundle, this.metadata));
                }
            } finally {
                this.result.notify();
            }
        }
    }
}
