package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: a class-loading marker. */
public final class kx {
    public static int a;
}
