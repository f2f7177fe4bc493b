package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

/** Stand-in for a Mobile Ads SDK internal: the listener set of one source. */
public final class gj {
    public static Set f(Jl source, Sd executor) {
        return Collections.singleton(new jj(source, executor));
    }
}
