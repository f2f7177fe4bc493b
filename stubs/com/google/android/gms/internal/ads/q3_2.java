package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer TrackIdGenerator: the current id d. */
public final class q3_2 {
    public int d;

    public void a() {
    }

    public void b() {
    }
}
