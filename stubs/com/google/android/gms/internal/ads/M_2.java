package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer Format.Builder: sample MIME type and subsample offset q. */
public final class M_2 {
    public String mimeType;
    public long q = Long.MAX_VALUE;

    public M_2() {
    }

    public M_2(v0_2 format) {
        this.mimeType = format.mimeType;
        this.q = format.r;
    }

    public void b(String sampleMimeType) {
        this.mimeType = sampleMimeType;
    }
}
