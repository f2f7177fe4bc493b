package tasks;

import app.measurement.AppMetadata;
import app.measurement.ConsentSettings;
import app.measurement.ServiceClient;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the measurement request that sends the setup with consent settings to the service and wakes the waiter. */
public final class SetupRequestTask implements Runnable {
    public final int kind;
    public ServiceClient client;
    public AtomicReference result;
    public AppMetadata metadata;
    public ConsentSettings settings;

    public SetupRequestTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                if (this.client.service == null) {
                    this.client.getLogger().error.g("Failed to send setup to service");
                } else {
                    this.client.service.initiateSetup(this.metadata, this.settings, null);
                }
            } finally {
                this.result.notify();
            }
        }
    }
}
