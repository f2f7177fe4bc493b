package g1;

import java.util.Map;

/** Stand-in for datatransport's EventInternal.Builder. */
public final class h_2 {
    public String a;
    public Integer b;
    public m_2 c;
    public long d, e;
    public Map f;
    public Integer g;
    public String h;
    public byte[] i, j;

    /**
     * Builds with no check for missing required fields, unlike datatransport's builder, which
     * throws IllegalStateException.
     */
    public i b() {
        i event = new i();
        event.a = a;
        event.b = b;
        event.c = c;
        event.d = d;
        event.e = e;
        event.f = f;
        event.g = g;
        event.h = h;
        event.i = i;
        event.j = j;
        return event;
    }
}
