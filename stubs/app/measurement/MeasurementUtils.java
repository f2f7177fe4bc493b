package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.U_2;

/** Stand-in for the measurement utilities: hands a value to a result receiver under key "r". */
public final class MeasurementUtils {
    public int clientVersion;

    public final int getClientVersion() {
        return this.clientVersion;
    }

    public final void P(String value, U_2 receiver) {
        Bundle result = new Bundle();
        result.putString("r", value);
        deliver(receiver, result);
    }

    public final void deliverLong(U_2 receiver, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        deliver(receiver, result);
    }

    private static void deliver(U_2 receiver, Bundle result) {
        try {
            receiver.Z(result);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning value to wrapper", e);
        }
    }
}
