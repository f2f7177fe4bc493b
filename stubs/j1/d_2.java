package j1;

/** Stand-in for datatransport's LogEventDropped: a count and its reason. */
public final class d_2 {
    public final long a;
    public final c_2 b;

    public d_2(long count, c_2 reason) {
        this.a = count;
        this.b = reason;
    }
}
