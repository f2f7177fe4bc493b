package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK report message: holds the pool event a. */
public final class i7 {
    public c7 a;

    public static xB z() {
        return new xB(new i7());
    }

    public static void A(i7 message, c7 event) {
        message.a = event;
    }
}
