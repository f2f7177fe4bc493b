package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads flag: p() gives its value (the default, as no server sets flags). */
public final class G7 {
    public final Object value;

    public G7(Object value) {
        this.value = value;
    }

    public final Object p() {
        return this.value;
    }
}
