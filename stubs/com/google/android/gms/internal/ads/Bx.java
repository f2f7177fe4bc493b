package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: AesGcmKey (parameters, key bytes, output prefix, id requirement). */
public final class Bx {
    public final Dx a;
    public final RA b;
    public final XA c;
    public final Integer d;

    /**
     * Prefix and id are not checked against the parameters, unlike Tink's create.
     */
    public Bx(Dx a, RA b, XA c, Integer d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
