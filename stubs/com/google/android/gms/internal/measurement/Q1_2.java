package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a two-value holder of the Google libraries (R8 merges several): billing's
 * BillingFlowParams.ProductDetailsParams.Builder; the analytics connector's registration (u = the
 * event names, v = the receiver).
 */
public final class Q1_2 {
    public final int kind;
    public Object u;
    public Object v;

    public Q1_2(int kind, boolean flag) {
        this.kind = kind;
    }
}
