package g1;

/** Stand-in for datatransport's EncodedPayload: encoding and bytes. */
public final class m_2 {
    public final d1.b_2 a;
    public final byte[] b;

    public m_2(d1.b_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
