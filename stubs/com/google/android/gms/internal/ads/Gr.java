package com.google.android.gms.internal.ads;

import futures.FutureResult;

/** Stand-in for a Mobile Ads SDK internal: an ad-preload loader. */
public interface Gr {
    FutureResult p(Fj vector, Bq secretKey);

    Object j();
}
