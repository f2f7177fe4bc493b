package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal (SeekMap); bare type. */
public class c0_2 {
}
