package com.google.android.gms.internal.ads;

/** Stand-in for Tink AesGcmParameters: key size a (bytes) and variant b; a() tells whether keys need an id. */
public final class Dx {
    public final int a;
    public final cx b;

    /**
     * Key size is not checked; Tink's builder accepts only 16, 24 or 32.
     */
    public Dx(int keySize, cx variant) {
        this.a = keySize;
        this.b = variant;
    }

    public boolean a() {
        return b != cx.D;
    }
}
