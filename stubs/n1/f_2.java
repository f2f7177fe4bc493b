package n1;

/** Stand-in for datatransport's SQLiteEventStore.Function: one step run on the database or a cursor. */
public interface f_2 {
    Object apply(Object o);
}
