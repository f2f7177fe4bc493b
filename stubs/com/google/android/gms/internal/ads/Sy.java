package com.google.android.gms.internal.ads;

/** Stand-in for Tink PrimitiveWrapper. */
public interface Sy {
    Class a();

    Object b(Object primitiveSet);
}
