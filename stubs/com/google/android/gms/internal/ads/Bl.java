package com.google.android.gms.internal.ads;

/** Stand-in for an ads timing tracker (type only). */
public class Bl {
}
