package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal (SubtitleParser.Factory); bare type. */
public class e2_2 {
}
