package n1;

/** Stand-in for datatransport's PersistedEvent: a stored event with its row id and context. */
public final class b_2 {
    public final long a;
    public final g1.k_2 b;
    public final g1.i c;

    public b_2(long id, g1.k_2 transportContext, g1.i event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
