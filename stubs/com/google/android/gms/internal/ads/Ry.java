package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: a primitive-set entry (primitive, key). */
public final class Ry {
    public final Object a;
    public final sA b;

    public Ry(Object primitive, sA key) {
        this.a = primitive;
        this.b = key;
    }
}
