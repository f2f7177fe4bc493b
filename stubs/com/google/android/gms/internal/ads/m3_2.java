package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal: SectionPayloadReader. */
public interface m3_2 {
    void b(vp source, P_2 output, q3_2 id);

    void c(io data);
}
