package com.google.android.gms.internal.ads;

/** Stand-in for Tink AesCmacParameters.Variant. */
public final class wx {
    public static final wx N = new wx();
}
