package j1;

/** Stand-in for datatransport's GlobalMetrics. */
public final class b_2 {
    public final f_2 a;

    public b_2(f_2 storage) {
        this.a = storage;
    }
}
