package com.google.android.gms.internal.ads;

/** Stand-in for a Dagger Factory as the ads SDK uses it. */
public interface pD extends oD {
}
