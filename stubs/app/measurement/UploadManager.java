package app.measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement upload controller's task queue: processPendingTasks runs the queued tasks in order. */
public final class UploadManager {
    public final Scheduler worker = new Scheduler();
    public List pendingTasks;
    public boolean setUp = true;

    public final void checkSetup() {
        if (!this.setUp) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public final Scheduler getWorker() {
        return this.worker;
    }

    public final void processPendingTasks() {
        List tasks = this.pendingTasks;
        this.pendingTasks = new ArrayList();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }
}
