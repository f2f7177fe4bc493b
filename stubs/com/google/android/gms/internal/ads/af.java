package com.google.android.gms.internal.ads;

/** Stand-in for an ads listener class; it is a ga. */
public abstract class af implements ga {
}
