package b1;

import android.content.Context;

import billingclient.BillingClientStateListener;
import billingclient.BillingConnection;
import billingclient.PurchasesUpdatedListener;

/** Stand-in for Play Billing's built client under its short names (g = startConnection, c = isReady, b = endConnection). */
public final class c_2 extends BillingConnection {
    public c_2(Context context, PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    public final void g(BillingClientStateListener stateListener) {
        startConnection(stateListener);
    }

    public final boolean c() {
        synchronized (a) {
            return b == 2;
        }
    }

    public final void b() {
        endConnection();
    }
}
