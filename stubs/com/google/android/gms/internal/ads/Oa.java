package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads mediation adapter creator (the app has no adapters). */
public final class Oa {
}
