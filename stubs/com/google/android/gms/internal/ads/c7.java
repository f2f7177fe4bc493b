package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK report message (pool event type a, pool state b). */
public final class c7 {
    public boolean a;
    public h7 b;

    public static xB B() {
        return new xB(new c7());
    }

    public static void C(c7 message) {
        message.a = true;
    }

    public static void A(c7 message, h7 state) {
        message.b = state;
    }
}
