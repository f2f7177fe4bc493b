package com.google.android.gms.internal.ads;

import app.keyset.KeysetDispatcher;

/** Stand-in for a Mobile Ads SDK internal: an ad loader with its cached result `w`. */
public final class ir {
    public final KeysetDispatcher a;
    public Object w;

    public ir(KeysetDispatcher owner, Rh cache, Kw executor) {
        this.a = owner;
    }

    /** The loaded value: the owner's pool collection. */
    public Object D() {
        return a.extra;
    }
}
