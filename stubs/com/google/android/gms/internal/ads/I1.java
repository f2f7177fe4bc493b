package com.google.android.gms.internal.ads;

/** Stand-in for Tink KeysetHandle.Builder's random-id marker C. */
public final class I1 {
    public static final I1 C = new I1();
}
