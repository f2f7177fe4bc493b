package com.google.android.gms.internal.ads;

/** Stand-in for a Tink internal (the wrapped primitive type); bare type. */
public class Ww {
}
