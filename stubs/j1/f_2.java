package j1;

/** Stand-in for datatransport's StorageMetrics: bytes used and the limit. */
public final class f_2 {
    public final long a, b;

    public f_2(long current, long max) {
        this.a = current;
        this.b = max;
    }
}
