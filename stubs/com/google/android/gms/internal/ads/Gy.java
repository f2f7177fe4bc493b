package com.google.android.gms.internal.ads;

/** Stand-in for Tink MutableSerializationRegistry: serializes a key. */
public final class Gy {
    public static final Gy b = new Gy();

    /**
     * Serializes any key; Tink throws when no serializer is registered.
     */
    public Object c(Mt key) {
        return new Ty(key.parameters.getClass().getName(), key.parameters, 1,
                key.idRequirement == null ? HA.RAW : HA.TINK, key.idRequirement);
    }
}
