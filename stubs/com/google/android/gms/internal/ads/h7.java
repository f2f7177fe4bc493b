package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK report message: pool created a, pool removed b, stale entries c. */
public final class h7 {
    public boolean a, b;
    public int c;

    public static xB B() {
        return new xB(new h7());
    }

    public static void C(h7 message, boolean created) {
        message.a = created;
    }

    public static void z(h7 message, boolean removed) {
        message.b = removed;
    }

    public static void A(h7 message, int stale) {
        message.c = stale;
    }
}
