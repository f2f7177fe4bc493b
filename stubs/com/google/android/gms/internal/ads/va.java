package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a JavaScript engine that can be marked destroyable. */
public final class va {
    public boolean destroyable;

    public void r() {
        destroyable = true;
    }
}
