package n1;

/** Stand-in for datatransport's Clock (the event store's `u`): the current time in ms. */
public interface Clock {
    long b();
}
