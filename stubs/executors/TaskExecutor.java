package executors;

import java.util.concurrent.Executor;

/** Stand-in for Play services' direct task executor: runs each task at once on the calling thread. */
public final class TaskExecutor implements Executor {
    @Override
    public final void execute(Runnable task) {
        task.run();
    }
}
