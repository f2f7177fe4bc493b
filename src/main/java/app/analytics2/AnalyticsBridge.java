/*
 * Implements MeasurementApi on top of a j0_2 client. The post methods wrap their arguments in a
 * task object and hand it to client.f without waiting for a result. The read methods call the
 * client directly. The await methods send a task along with a new Q_2 receiver, wait on that
 * receiver for a limited time and cast the result to String.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.s0_2;

import app.measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {

    public final j0_2 client;

    public AnalyticsBridge(j0_2 client) {
        this.client = client;
    }

    @Override
    public final void postBundle(Bundle bundle) {
        j0_2 client = this.client;
        // The trailing 0 chooses the m0_2 variant for a plain bundle; postKeyedBundle uses k0_2
        // with 1.
        client.f(new m0_2(client, bundle, 0));
    }

    @Override
    public final void postKeyedBundle(String str, String str2, Bundle bundle) {
        j0_2 client = this.client;
        client.f(new k0_2(client, str, str2, bundle, 1));
    }

    @Override
    public final long readLong() {
        return this.client.b();
    }

    @Override
    public final String awaitTertiaryString() {
        j0_2 client = this.client;
        Q_2 receiver = new Q_2();
        client.f(new q0_2(client, receiver, 4));
        // The same shape is used by every await method: a new receiver per call, so results from
        // calls running at the same time never mix. The limit of 500 is shared by all of them
        // except the quick one.
        return (String) Q_2.b0(receiver.R(500), String.class);
    }

    @Override
    public final List readList(String str, String str2) {
        return this.client.d(str, str2);
    }

    @Override
    public final Map readMap(String str, String str2, boolean z) {
        return this.client.e(str, str2, z);
    }

    @Override
    public final String awaitSecondaryString() {
        j0_2 client = this.client;
        Q_2 receiver = new Q_2();
        // The await methods differ only in the q0_2 variant number: 0 primary, 2 quick, 3
        // secondary, 4 tertiary.
        client.f(new q0_2(client, receiver, 3));
        return (String) Q_2.b0(receiver.R(500), String.class);
    }

    // Waits only 50 ms for the result.
    @Override
    public final String awaitQuickString() {
        j0_2 client = this.client;
        Q_2 receiver = new Q_2();
        client.f(new q0_2(client, receiver, 2));
        return (String) Q_2.b0(receiver.R(50), String.class);
    }

    @Override
    public final String awaitPrimaryString() {
        j0_2 client = this.client;
        Q_2 receiver = new Q_2();
        client.f(new q0_2(client, receiver, 0));
        return (String) Q_2.b0(receiver.R(500), String.class);
    }

    @Override
    public final void postFlaggedBundle(String str, String str2, Bundle bundle) {
        j0_2 client = this.client;
        // Unlike postKeyedBundle, this sends an s0_2 task with its flag set to true.
        client.f(new s0_2(client, str, str2, bundle, true));
    }

    @Override
    public final int readInt(String str) {
        return this.client.a(str);
    }

    @Override
    public final void postStringAlternate(String str) {
        j0_2 client = this.client;
        // Same as postString except that it uses o0_2 variant 1 instead of 0.
        client.f(new o0_2(client, str, 1));
    }

    @Override
    public final void postString(String str) {
        j0_2 client = this.client;
        client.f(new o0_2(client, str, 0));
    }
}
