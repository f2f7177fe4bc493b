package tasks;

/** Stand-in for play-services TaskCompletionSource: its task. */
public final class TaskSource {
    public final PendingTask task = new PendingTask();
}
