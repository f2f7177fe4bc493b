package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement library's holder that I1 creates with a size of 3. */
public final class m2_2 {
    public final int a;

    public m2_2(int size) {
        this.a = size;
    }
}
