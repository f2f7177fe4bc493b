package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK internal. */
public final class ym {
    public ym(Context a, Sd b, int c) {
    }
}
