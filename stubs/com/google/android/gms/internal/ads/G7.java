package com.google.android.gms.internal.ads;

import adsclient.AdsFlags;

/** Stand-in for a Mobile Ads SDK flag: its default value; `p()` reads it from the flag store. */
public final class G7 {
    public final Object a;

    public G7(Object defaultValue) {
        this.a = defaultValue;
    }

    public Object p() {
        return AdsFlags.instance.flagStore.get(this);
    }
}
