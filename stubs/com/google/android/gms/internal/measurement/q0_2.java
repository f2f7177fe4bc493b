package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's string request: answers the receiver with the client's value of its kind. */
public final class q0_2 implements Runnable {
    public final j0_2 client;
    public final Q_2 receiver;
    public final int kind;

    public q0_2(j0_2 client, Q_2 receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Bundle result = new Bundle();
        result.putString("r", this.client.values[this.kind]);
        this.receiver.Z(result);
    }
}
