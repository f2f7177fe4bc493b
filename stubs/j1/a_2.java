package j1;

import java.util.List;

/** Stand-in for datatransport's ClientMetrics: window, per-source counts, storage and app name. */
public final class a_2 {
    public final g_2 a;
    public final List b;
    public final b_2 c;
    public final String d;

    public a_2(g_2 window, List sources, b_2 global, String appNamespace) {
        this.a = window;
        this.b = sources;
        this.c = global;
        this.d = appNamespace;
    }
}
