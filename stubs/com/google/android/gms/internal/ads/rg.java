package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: holds an executor `e`. */
public final class rg {
    public final Sd e;

    public rg(Sd executor) {
        this.e = executor;
    }
}
