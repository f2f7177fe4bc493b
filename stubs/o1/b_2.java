package o1;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection. */
public interface b_2 {
    Object b();
}
