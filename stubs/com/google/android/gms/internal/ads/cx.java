package com.google.android.gms.internal.ads;

/** Stand-in for Tink constants merged by R8: AesGcmParameters.Variant (B, C, D) and KeyStatus (v, w, x). */
public final class cx {
    public static final cx B = new cx("CRUNCHY");
    public static final cx C = new cx("TINK");
    public static final cx D = new cx("NO_PREFIX");
    public static final cx v = new cx("ENABLED");
    public static final cx w = new cx("DISABLED");
    public static final cx x = new cx("DESTROYED");
    public final String name;

    public cx(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
