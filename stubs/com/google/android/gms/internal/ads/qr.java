package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the pool collection's report flags (pool created t, pool removed u). */
public final class qr implements Cloneable {
    public boolean t, u;

    @Override
    public qr clone() {
        qr copy = new qr();
        copy.t = t;
        copy.u = u;
        return copy;
    }
}
