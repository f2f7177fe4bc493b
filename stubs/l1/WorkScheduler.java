package l1;

/** Stand-in for datatransport's WorkScheduler (the scheduler's `a`): plans an upload of a context. */
public interface WorkScheduler {
    void a(g1.k_2 transportContext, int attemptNumber, boolean force);
}
