package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer AudioFormat: NOT_SET e. */
public final class Ug {
    public static final Ug e = new Ug();
}
