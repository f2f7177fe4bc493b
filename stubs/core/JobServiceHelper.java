package core;

/** Stand-in for the measurement job-service helper: the service it works for. */
public final class JobServiceHelper {
    public final Object service;

    public JobServiceHelper(Object service) {
        this.service = service;
    }
}
