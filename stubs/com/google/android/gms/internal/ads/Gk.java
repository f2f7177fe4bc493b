package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: holds `a`. */
public final class Gk {
    public final cr a = new cr();
}
