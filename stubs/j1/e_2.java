package j1;

import java.util.List;

/** Stand-in for datatransport's LogSourceMetrics: a log source and its dropped-event counts. */
public final class e_2 {
    public static int c;
    public final String a;
    public final List b;

    public e_2(String logSource, List dropped) {
        this.a = logSource;
        this.b = dropped;
    }
}
