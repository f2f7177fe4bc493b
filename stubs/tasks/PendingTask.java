package tasks;

/** Stand-in for play-services Task under the name KeysetDispatcher uses: the one Task stand-in, TaskImpl. */
public final class PendingTask extends TaskImpl {
}
