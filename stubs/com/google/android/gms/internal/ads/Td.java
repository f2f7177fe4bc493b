package com.google.android.gms.internal.ads;

import futures.FutureResult;

/** Stand-in for a Mobile Ads SDK internal: the shared executors `a` and `f`; here both run each task at once. */
public final class Td implements Sd {
    public static final Sd a = new Td();
    public static final Sd f = new Td();

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    @Override
    public FutureResult a(Runnable task) {
        task.run();
        return new Ir(null);
    }
}
