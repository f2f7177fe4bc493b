package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: AesCmacParameters (key size, tag size, variant). */
public final class ez {
    public final Integer a;
    public final Integer b;
    public final wx c;

    public ez(Integer a, Integer b, wx c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
