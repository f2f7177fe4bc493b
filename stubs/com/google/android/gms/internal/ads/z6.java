package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a settable load result. */
public final class z6 extends Ud {
    public boolean done;
    public no error;

    public void e() {
        done = true;
    }

    public void d(no failure) {
        error = failure;
        done = true;
    }
}
