package j1;

/** Stand-in for datatransport's TimeWindow: start and end in ms. */
public final class g_2 {
    public final long a, b;

    public g_2(long start, long end) {
        this.a = start;
        this.b = end;
    }
}
