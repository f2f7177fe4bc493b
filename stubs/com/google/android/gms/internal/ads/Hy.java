package com.google.android.gms.internal.ads;

/** Stand-in for Tink OutputPrefixUtil: no prefix a; a(id) the Tink prefix 0x01 + id, b(id) the legacy prefix 0x00 + id. */
public final class Hy {
    public static final XA a = new XA(new byte[0]);

    public static XA a(int id) {
        return prefix(1, id);
    }

    public static XA b(int id) {
        return prefix(0, id);
    }

    private static XA prefix(int first, int id) {
        return new XA(new byte[]{(byte) first, (byte) (id >>> 24), (byte) (id >>> 16), (byte) (id >>> 8), (byte) id});
    }
}
