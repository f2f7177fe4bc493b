package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the ad-pool settings (entries per pool x, entry lifetime y in s, pools w, eviction strategy C, name v). */
public final class tr {
    public int x, y, w, C;
    public Object v;
}
