package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a database step. */
public interface rf {
    Object l(Object database);
}
