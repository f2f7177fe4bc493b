package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer Format: sample MIME type and subsample offset r. */
public final class v0_2 {
    public final String mimeType;
    public final long r;

    public v0_2(M_2 builder) {
        this.mimeType = builder.mimeType;
        this.r = builder.q;
    }
}
