package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal. */
public final class Go {
    public final ol a;

    public Go(ol a) {
        this.a = a;
    }
}
