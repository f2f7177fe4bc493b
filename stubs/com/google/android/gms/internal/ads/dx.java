package com.google.android.gms.internal.ads;

/** Stand-in for Tink KeysetHandle.Builder.Entry: primary a, parameters b, id strategy c. */
public final class dx {
    public boolean a;
    public final hx b;
    public I1 c;

    public dx(hx parameters) {
        this.b = parameters;
    }
}
