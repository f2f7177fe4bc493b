package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads SDK internal: the cache requests `i`, `c` and their executor. */
public final class yh {
    public final Ir i = new Ir(null);
    public final Ir c = new Ir(null);
    public final Executor j_2 = Td.f;
}
