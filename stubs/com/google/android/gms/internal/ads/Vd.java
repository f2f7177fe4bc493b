package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a one-shot engine task. */
public interface Vd {
    void R();

    void a();
}
