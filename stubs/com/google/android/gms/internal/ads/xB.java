package com.google.android.gms.internal.ads;

/** Stand-in for a protobuf-lite message builder: `u` is the message being built. */
public final class xB {
    public final Object u;

    public xB(Object message) {
        this.u = message;
    }

    public void d() {
    }

    public Object b() {
        return u;
    }
}
