package tasks;

/** Stand-in for play-services Task: done with a result or an exception. */
public final class PendingTask {
    public boolean done;
    public Object result;
    public Exception exception;

    public synchronized void complete(Object value, Exception failure) {
        if (!done) {
            done = true;
            result = value;
            exception = failure;
        }
    }
}
