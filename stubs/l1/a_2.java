package l1;

/** Stand-in for datatransport's DefaultScheduler: its work scheduler `a` and event store `d`. */
public final class a_2 {
    public final WorkScheduler a;
    public final n1.h_2 d;

    public a_2(WorkScheduler workScheduler, n1.h_2 store) {
        this.a = workScheduler;
        this.d = store;
    }
}
