package app.measurement;

/** Stand-in for the measurement request that sends a consent update to the service. */
public final class ServiceCall implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ServiceCall(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.client.service == null) {
            this.client.getLogger().error.g("Failed to send consent settings to service");
        } else {
            this.client.service.updateConsent(this.metadata);
        }
    }
}
