package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer Util: a marker and the empty byte array. */
public final class Hp {
    public static int a;
    public static final byte[] f = new byte[0];
}
