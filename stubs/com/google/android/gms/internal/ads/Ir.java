package com.google.android.gms.internal.ads;

import futures.FutureResult;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads SDK internal: a done future holding its value; its chain steps keep it. */
public class Ir implements FutureResult {
    public final Object value;

    public Ir(Object value) {
        this.value = value;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public Ir a() {
        return this;
    }

    public Ir c() {
        return this;
    }

    public Ir b(Ir request, Kr step) {
        return request;
    }

    public Ir n(Ia function) {
        return this;
    }
}
