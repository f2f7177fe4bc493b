package com.google.android.gms.internal.ads;

import futures.FutureResult;

/** Stand-in for a Mobile Ads SDK internal: wraps a future. */
public final class Bw {
    public static FutureResult s(Object future) {
        return (FutureResult) future;
    }
}
