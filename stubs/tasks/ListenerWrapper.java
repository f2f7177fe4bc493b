package tasks;

import app.measurement.TaskRunner;
import executors.TaskExecutor;

/**
 * Stand-in for Play services' task listener wrappers. dispatch hands a finished task to its
 * listener on the executor through TaskRunner: kind 12 failure (only a failed task), 13 success
 * (only a successful one); kind 0 calls a canceled listener when the task was canceled.
 * As a listener itself it passes the outcome on to the task it holds.
 */
public final class ListenerWrapper implements SuccessListener, FailureListener, CanceledListener {
    public final TaskExecutor executor;
    public final int kind;
    public final Object primary = new Object();
    public final Object listener;

    public ListenerWrapper(TaskExecutor executor, CanceledListener listener) {
        this(executor, listener, 0);
    }

    public ListenerWrapper(TaskExecutor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public final void dispatch(TaskImpl task) {
        boolean failed = task.exception != null;
        if (this.kind == 0) {
            // This stub calls the cancel listener on the completing thread, while Play services
            // runs it on the given executor.
            if (task.canceled) {
                ((CanceledListener) this.listener).onCanceled();
            }
        } else if (this.kind == 12 && failed || this.kind == 13 && !failed && !task.canceled) {
            this.executor.execute(new TaskRunner(task, this.kind, this));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((TaskImpl) this.listener).setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((TaskImpl) this.listener).setException(exception);
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) this.listener).cancel();
    }
}
