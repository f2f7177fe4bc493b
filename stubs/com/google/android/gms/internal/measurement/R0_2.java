package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Stand-in for an app's EES config; n() is the number of its rules. */
public final class R0_2 {
    public final ArrayList rules = new ArrayList();

    public final int n() {
        return this.rules.size();
    }
}
