package tasks;

/** Stand-in for a Play services task's success continuation. */
public interface SuccessContinuationFunction {
    TaskImpl then(Object result) throws Exception;
}
