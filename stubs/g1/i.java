package g1;

import java.util.Map;

/** Stand-in for datatransport's EventInternal: one event to store; built by g1.h_2. */
public final class i {
    public String a;
    public Integer b;
    public m_2 c;
    public long d, e;
    public Map f;
    public Integer g;
    public String h;
    public byte[] i, j;
}
