package tasks;

/** Stand-in for Play services' continuation runner: the continuation and the task that gets its outcome. */
public final class ContinuationRunner implements SuccessListener, FailureListener, CanceledListener {
    public final Continuation continuation;
    public final TaskImpl task = new TaskImpl();

    public interface Continuation {
        Object apply(TaskImpl task) throws Exception;
    }

    public ContinuationRunner(Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * The continuation is never applied here; unlike Play services, the incoming result is set as
     * it is.
     */
    @Override
    public final void onSuccess(Object result) {
        this.task.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.task.setException(exception);
    }

    @Override
    public final void onCanceled() {
        this.task.cancel();
    }
}
