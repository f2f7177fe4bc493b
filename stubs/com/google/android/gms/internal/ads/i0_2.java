package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal: TrackOutput. */
public interface i0_2 {
    void c(v0_2 format);

    void e(int length, io data);

    void f(long timeUs, int flags, int size, int offset, Object cryptoData);
}
