package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's bundle request. */
public final class m0_2 {
    public final j0_2 client;
    public final Bundle bundle;
    public final int kind;

    public m0_2(j0_2 client, Bundle bundle, int kind) {
        this.client = client;
        this.bundle = bundle;
        this.kind = kind;
    }
}
