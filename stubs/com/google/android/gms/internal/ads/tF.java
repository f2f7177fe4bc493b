package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer TrimmingAudioProcessor (its fields). */
public final class tF implements kh {
    public int m, o, p;
    public byte[] n, q;
}
