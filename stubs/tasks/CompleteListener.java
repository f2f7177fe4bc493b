package tasks;

/** Stand-in for a Play services task's completion listener. */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
