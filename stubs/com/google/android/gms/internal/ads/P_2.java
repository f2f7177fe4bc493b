package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal: ExtractorOutput. */
public interface P_2 {
    i0_2 s(int id, int type);

    void q();

    void r(c0_2 seekMap);
}
