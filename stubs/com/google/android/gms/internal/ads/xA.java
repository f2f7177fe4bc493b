package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** Stand-in for Tink KeysetInfo message: primary id and key infos. */
public final class xA {
    public int primary;
    public final ArrayList keys = new ArrayList();

    public static xB z() {
        return new xB(new xA());
    }

    public static void A(xA info, int primaryId) {
        info.primary = primaryId;
    }

    public static void B(xA info, wA key) {
        info.keys.add(key);
    }

    @Override
    public String toString() {
        return "primary_key_id: " + primary + " " + keys;
    }
}
