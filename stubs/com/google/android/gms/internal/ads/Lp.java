package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads SDK internal: a task with a timeout on a scheduler. */
public final class Lp {
    public final Ep a;
    public final long b;
    public final ScheduledExecutorService c;

    public Lp(Ep a, long b, ScheduledExecutorService c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
