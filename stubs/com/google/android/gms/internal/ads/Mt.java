package com.google.android.gms.internal.ads;

import futures.FutureResult;

/** Stand-in for Mobile Ads SDK internals merged by R8: future helpers (static) and a Tink key (instances). */
public abstract class Mt {
    /** As a Tink key: its parameters and id requirement. */
    public hx parameters;
    public Integer idRequirement;

    /** Not-null check. */
    public static Object A(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A done future of the value. */
    public static FutureResult V(Object value) {
        return new Ir(value);
    }

    /** Catching: the done future is passed on. */
    public static FutureResult P(FutureResult future, Class failure, Object fallback, Kw executor) {
        return future;
    }

    /** Transform: the done future is passed on. */
    public static FutureResult Y(FutureResult future, Object function, Kw executor) {
        // The function never runs; a real transform yields the function's result.
        return future;
    }

    /** Async transform: the done future is passed on. */
    public static FutureResult Z(FutureResult future, Ia function, Kw executor) {
        return future;
    }
}
