package tasks;

/** Stand-in for a Play services task's failure listener. */
public interface FailureListener {
    void onFailure(Exception exception);
}
