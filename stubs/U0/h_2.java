package U0;

import java.util.ArrayList;

/** Stand-in for datatransport's ClientMetrics.Builder: window t, sources u, global v, app w. */
public final class h_2 {
    public Object t, v, w;
    public Object u = new ArrayList();
}
