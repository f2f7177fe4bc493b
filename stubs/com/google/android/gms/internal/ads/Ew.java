package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged runnable; its bodies are not rebuilt. */
public final class Ew implements Runnable {
    public Ew(Object owner, int kind, Object argument) {
    }

    public Ew(Object owner, Object argument, int kind, boolean flag) {
        this(owner, kind, argument);
    }

    @Override
    public void run() {
    }
}
