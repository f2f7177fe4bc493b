package executors;

/** Stand-in for WorkManager TaskExecutor. */
public interface TaskExecutorApi {
    void executeOnPool(Runnable runnable);
}
