package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: a class-loading marker. */
public final class mx {
    public static int a;
}
