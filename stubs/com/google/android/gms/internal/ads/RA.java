package com.google.android.gms.internal.ads;

/** Stand-in for Tink SecretBytes: the key bytes u. */
public final class RA {
    public final XA u;

    public RA(XA bytes) {
        this.u = bytes;
    }
}
