package com.google.android.gms.internal.ads;

/** Stand-in for a Dagger Provider as the ads SDK uses it. */
public interface oD {
    Object e();
}
