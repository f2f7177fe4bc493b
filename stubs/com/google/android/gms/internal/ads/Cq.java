package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a future callback. */
public interface Cq {
    void k(Object result);

    void t(Throwable failure);
}
