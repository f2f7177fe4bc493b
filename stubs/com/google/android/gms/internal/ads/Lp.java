package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads SDK internal: a task with a timeout on a scheduler. */
public final class Lp {
    public Lp(Ep a, long b, ScheduledExecutorService c) {
    }
}
