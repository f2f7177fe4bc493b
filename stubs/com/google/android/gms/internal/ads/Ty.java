package com.google.android.gms.internal.ads;

/** Stand-in for Tink ProtoKeySerialization: type URL a, value c, material type d, prefix e, id f. */
public final class Ty {
    public final String a;
    public final Object c;
    public final int d;
    public final HA e;
    public final Integer f;

    /**
     * Prefix and id are not cross-checked; Tink's create throws on a mismatch.
     */
    public Ty(String typeUrl, Object value, int materialType, HA prefix, Integer idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.d = materialType;
        this.e = prefix;
        this.f = idRequirement;
    }
}
