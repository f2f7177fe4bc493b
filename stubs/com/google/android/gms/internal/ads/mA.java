package com.google.android.gms.internal.ads;

/** Stand-in for Tink KeyData message: type URL, value, material type. */
public final class mA {
    public String typeUrl = "";
    public Object value;
    public int materialType;

    public static xB z() {
        return new xB(new mA());
    }

    public static void E(mA data, String url) {
        data.typeUrl = url;
    }

    public static void F(mA data, Object keyValue) {
        data.value = keyValue;
    }

    public static void G(mA data, int type) {
        data.materialType = type;
    }

    public String D() {
        return typeUrl;
    }

    public int A() {
        return materialType;
    }
}
