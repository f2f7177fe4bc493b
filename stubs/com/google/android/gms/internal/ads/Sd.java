package com.google.android.gms.internal.ads;

import futures.FutureResult;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads SDK internal: a listening executor. */
public interface Sd extends Executor {
    FutureResult a(Runnable task);
}
