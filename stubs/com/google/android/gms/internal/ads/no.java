package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a load error (message and code). */
public final class no {
    public final String a;
    public final int b;

    public no(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
