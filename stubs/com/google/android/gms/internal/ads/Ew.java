package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a merged runnable; its bodies are not rebuilt. */
public final class Ew implements Runnable {
    public final Object a, b;
    public final int c;

    public Ew(Object owner, int kind, Object argument) {
        this.a = owner;
        this.c = kind;
        this.b = argument;
    }

    public Ew(Object owner, Object argument, int kind, boolean flag) {
        this(owner, kind, argument);
    }

    @Override
    public void run() {
    }
}
