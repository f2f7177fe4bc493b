package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tink Keyset message: primary id and keys. */
public final class tA {
    public int primary;
    public final ArrayList keys = new ArrayList();

    public static xB B() {
        return new xB(new tA());
    }

    public static void G(tA keyset, sA key) {
        keyset.keys.add(key);
    }

    public static void F(tA keyset, int primaryId) {
        keyset.primary = primaryId;
    }

    public int A() {
        return primary;
    }

    public List E() {
        return keys;
    }

    public sA C(int index) {
        return (sA) keys.get(index);
    }

    public int z() {
        return keys.size();
    }
}
