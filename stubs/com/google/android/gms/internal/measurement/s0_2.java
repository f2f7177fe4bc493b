package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's keyed bundle request with a flag. */
public final class s0_2 {
    public final j0_2 client;
    public final String first;
    public final String second;
    public final Bundle bundle;
    public final boolean flag;

    public s0_2(j0_2 client, String first, String second, Bundle bundle, boolean flag) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.flag = flag;
    }
}
