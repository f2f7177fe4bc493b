package com.google.android.gms.internal.ads;

/** Stand-in for Tink MonitoringAnnotations (EMPTY b). */
public final class yy {
    public static final yy b = new yy();
}
