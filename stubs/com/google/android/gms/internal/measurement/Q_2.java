package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement result receiver a caller waits on: R waits up to ms for Z. */
public final class Q_2 implements U_2 {
    public Bundle a;
    public boolean b;

    public Q_2() {
    }

    @Override
    public final synchronized void Z(Bundle result) {
        this.a = result;
        this.b = true;
        notifyAll();
    }

    /** The result, or null when none came within ms. */
    public final synchronized Bundle R(long ms) {
        if (!this.b) {
            try {
                wait(ms);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return this.a;
    }

    public static Object b0(Bundle result, Class type) {
        Object value = result == null ? null : result.get("r");
        return value == null ? null : type.cast(value);
    }
}
