package com.google.android.gms.internal.ads;

import java.util.LinkedList;

/** Stand-in for a Mobile Ads SDK internal: one ad pool, its entries `a` (at most `b`, each living `c` ms) and statistics `d`. */
public final class pr {
    public final LinkedList a = new LinkedList();
    public final int b, c;
    public final Er d = new Er();

    public pr(int capacity, int lifetimeMillis) {
        this.b = capacity;
        this.c = lifetimeMillis;
    }

    /** Drops the entries that have outlived the lifetime, oldest first, counting them as stale. */
    public void a() {
        while (!a.isEmpty() && System.currentTimeMillis() - ((ur) a.getFirst()).d >= c) {
            a.removeFirst();
            d.f++;
            d.b.u++;
        }
    }
}
