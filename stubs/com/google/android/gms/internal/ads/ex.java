package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal: a parsed key entry. */
public final class ex {
    public final Mt a;

    public ex(Mt a) {
        this.a = a;
    }
}
