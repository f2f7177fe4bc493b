package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a pool's report state since the last report (stale entries u). */
public final class Dr implements Cloneable {
    public boolean t;
    public int u;

    @Override
    public Dr clone() {
        Dr copy = new Dr();
        copy.t = t;
        copy.u = u;
        return copy;
    }
}
