package q1;

/** Stand-in for datatransport's PriorityMapping: the priority's stored number. */
public final class a_2 {
    public static int a(int priority) {
        // This stub returns the value unchanged, while the real mapping looks up a Priority enum.
        return priority;
    }
}
