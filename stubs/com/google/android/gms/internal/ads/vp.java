package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer TimestampAdjuster: offset b, last time c. */
public class vp {
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;

    /** The first sample time when none is set. */
    public long d() {
        return b;
    }
}
