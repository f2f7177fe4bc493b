package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an obfuscated two-value holder (R8 merges several): the analytics connector's
 * registration (u = the event names, v = the receiver), billing's product-details params builder.
 */
public final class Q1_2 {
    public Object u;
    public Object v;

    public Q1_2(int kind, boolean flag) {
    }
}
