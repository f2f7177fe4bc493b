package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads SDK internal: holds the database executor `u`. */
public final class hn {
    public final Executor u;

    public hn(Executor executor) {
        this.u = executor;
    }
}
