package tasks;

/** Stand-in for a Play services task's cancel listener. */
public interface CanceledListener {
    void onCanceled();
}
