package com.google.android.gms.internal.ads;

/** Stand-in for Tink Bytes. */
public final class XA {
    public final byte[] a;

    public XA(byte[] bytes) {
        // Keeps the caller's array; Tink Bytes copies it.
        this.a = bytes;
    }
}
