package com.google.android.gms.internal.ads;

/** Stand-in for Tink Keyset.Key message: key data, status, id, prefix. */
public final class sA {
    public mA data;
    public int status, id;
    public HA prefix = HA.UNKNOWN_PREFIX;

    public static xB B() {
        return new xB(new sA());
    }

    public static void D(sA key, mA keyData) {
        key.data = keyData;
    }

    public static void I(sA key, int keyStatus) {
        key.status = keyStatus;
    }

    public static void F(sA key, int keyId) {
        key.id = keyId;
    }

    public static void E(sA key, HA outputPrefix) {
        key.prefix = outputPrefix;
    }

    public mA A() {
        return data;
    }

    public int H() {
        return status;
    }

    public HA C() {
        return prefix;
    }

    public int z() {
        return id;
    }

    public boolean G() {
        return data != null;
    }
}
