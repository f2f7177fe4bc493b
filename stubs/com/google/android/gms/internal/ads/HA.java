package com.google.android.gms.internal.ads;

/** Stand-in for Tink OutputPrefixType. */
public enum HA {
    /**
     * Tink also has LEGACY and CRUNCHY; there RAW is 3, here ordinal 2.
     */
    UNKNOWN_PREFIX, TINK, RAW
}
