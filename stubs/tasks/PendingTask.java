package tasks;

/** Stand-in for play-services Task as the AppSet client returns it: the one Task stand-in, TaskImpl. */
public final class PendingTask extends TaskImpl {
}
