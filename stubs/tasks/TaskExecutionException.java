package tasks;

/** Stand-in for Play services' RuntimeExecutionException: a task failure, unchecked. */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
