package com.google.android.gms.internal.ads;

/** Stand-in for Tink KeysetInfo.KeyInfo message. */
public final class wA {
    public String typeUrl;
    public int status, id;
    public HA prefix;

    public static xB z() {
        return new xB(new wA());
    }

    public static void A(wA info, String url) {
        info.typeUrl = url;
    }

    public static void D(wA info, int keyStatus) {
        info.status = keyStatus;
    }

    public static void B(wA info, HA outputPrefix) {
        info.prefix = outputPrefix;
    }

    public static void C(wA info, int keyId) {
        info.id = keyId;
    }

    @Override
    public String toString() {
        return "key_info { type_url: " + typeUrl + " status: " + status + " key_id: " + id + " output_prefix_type: " + prefix + " }";
    }
}
