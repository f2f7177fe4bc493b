package app.measurement;

/** Stand-in for the measurement service connection callback of a ServiceClient. */
public final class ServiceConnectionHandler {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
