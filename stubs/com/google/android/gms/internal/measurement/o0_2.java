package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement client's string request. */
public final class o0_2 {
    public final j0_2 client;
    public final String value;
    public final int kind;

    public o0_2(j0_2 client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }
}
