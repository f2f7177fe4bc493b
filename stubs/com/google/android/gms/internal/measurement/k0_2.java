package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's keyed bundle request. */
public final class k0_2 {
    public final j0_2 client;
    public final String first;
    public final String second;
    public final Bundle bundle;
    public final int kind;

    public k0_2(j0_2 client, String first, String second, Bundle bundle, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.kind = kind;
    }
}
