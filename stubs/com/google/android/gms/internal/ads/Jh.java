package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/** Stand-in for ExoPlayer SonicAudioProcessor (its fields). */
public final class Jh implements kh {
    public int b;
    public float c, d;
    public Ug e, f, g, h;
    public ByteBuffer k, m;
    public ShortBuffer l;
}
