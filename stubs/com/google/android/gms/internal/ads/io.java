package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer ParsableByteArray: bytes left o(). */
public class io {
    public byte[] data = new byte[0];

    /**
     * Whole array length; ExoPlayer gives limit minus read position.
     */
    public int o() {
        return data.length;
    }
}
