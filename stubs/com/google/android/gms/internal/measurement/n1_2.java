package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement app-info record EventRecord refers to (type only). */
public final class n1_2 {
}
