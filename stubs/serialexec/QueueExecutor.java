package serialexec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Stand-in for WorkManager SerialExecutor: hands each task to the pool. */
public final class QueueExecutor implements Executor {
    public final ExecutorService pool;

    public QueueExecutor(ExecutorService pool) {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
