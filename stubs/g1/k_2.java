package g1;

/** Stand-in for datatransport's TransportContext: backend name, extras and priority. */
public final class k_2 {
    public final String a;
    public final byte[] b;
    public final int c;

    public k_2(String backendName, byte[] extras, int priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
