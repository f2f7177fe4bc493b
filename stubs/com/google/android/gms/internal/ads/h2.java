package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal: a subtitle-transcoding TrackOutput. */
public final class h2 implements i0_2 {
    public final i0_2 a;

    /**
     * The factory b is ignored, so every format and sample reaches a unchanged, unlike ExoPlayer's
     * subtitle-transcoding output, which parses supported subtitle samples into cues.
     */
    public h2(i0_2 a, e2_2 b) {
        this.a = a;
    }

    @Override
    public void c(v0_2 format) {
        a.c(format);
    }

    @Override
    public void e(int length, io data) {
        a.e(length, data);
    }

    @Override
    public void f(long timeUs, int flags, int size, int offset, Object cryptoData) {
        a.f(timeUs, flags, size, offset, cryptoData);
    }
}
