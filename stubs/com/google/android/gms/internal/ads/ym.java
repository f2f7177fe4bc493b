package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK internal. */
public final class ym {
    public final Context a;
    public final Sd b;
    public final int c;

    public ym(Context a, Sd b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
