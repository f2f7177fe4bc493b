package tasks;

/** Stand-in for a Play services task's success listener. */
public interface SuccessListener {
    void onSuccess(Object result);
}
