package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal: a not-null check. */
public final class kt {
    public static void G(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
    }
}
