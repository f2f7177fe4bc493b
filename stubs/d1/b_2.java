package d1;

/** Stand-in for datatransport's Encoding: the payload's encoding name. */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
