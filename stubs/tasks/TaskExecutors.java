package tasks;

import executors.TaskExecutor;

/** Stand-in for Play services' TaskExecutors: the executor continuations use. */
public final class TaskExecutors {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
