package billingclient;

import android.content.Context;

import setup.BuilderOption;

/** Stand-in for Play Billing's BillingClient.Builder. */
public final class ClientBuilder {
    public final Context context;
    public BuilderOption option;
    public PurchasesUpdatedListener callback;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * A null context still builds here; Play Billing's build throws.
     */
    public final b1.c_2 build() {
        return new b1.c_2(context, callback);
    }
}
