package com.google.android.gms.internal.measurement;

/** Stand-in for the EES evaluation error. */
public final class J_2 extends Exception {
    public J_2(String message) {
        super(message);
    }
}
