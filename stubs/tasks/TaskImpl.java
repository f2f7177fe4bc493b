package tasks;

import executors.TaskExecutor;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for Play services' Task: completes once with a result, an exception or a cancel; then
 * each queued listener is handed the task, in the order added (see ListenerWrapper).
 */
public class TaskImpl {
    public final ConcurrentLinkedQueue<ListenerWrapper> listenerQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final TaskImpl addOnSuccessListener(TaskExecutor executor, SuccessListener listener) {
        this.listenerQueue.add(new ListenerWrapper(executor, listener, 13));
        flushIfComplete();
        return this;
    }

    public final TaskImpl addOnFailureListener(TaskExecutor executor, FailureListener listener) {
        this.listenerQueue.add(new ListenerWrapper(executor, listener, 12));
        flushIfComplete();
        return this;
    }

    /**
     * Unlike Play services, which throws IllegalStateException before completion and
     * CancellationException when canceled, this returns the stored result, null in both cases.
     */
    public final Object getResult() {
        if (this.exception != null) {
            throw new TaskExecutionException(this.exception);
        }
        return this.result;
    }

    public final Exception getException() {
        return this.exception;
    }

    public final void setResult(Object result) {
        complete(result, null, false);
    }

    public final void setException(Exception exception) {
        complete(null, exception, false);
    }

    public final void cancel() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean canceled) {
        synchronized (this) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            this.complete = true;
        }
        flushIfComplete();
    }

    public final void flushIfComplete() {
        ListenerWrapper wrapper;
        while (this.complete && (wrapper = this.listenerQueue.poll()) != null) {
            wrapper.dispatch(this);
        }
    }
}
