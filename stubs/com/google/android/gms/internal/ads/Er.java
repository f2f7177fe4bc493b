package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a pool's statistics (created a, last access c, accesses d, valid e and stale f entries, report state b). */
public final class Er {
    public final long a = System.currentTimeMillis();
    public long c = a;
    public int d, e, f;
    public final Dr b = new Dr();
}
