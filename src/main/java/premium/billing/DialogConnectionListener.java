/*
 * Ends billing setup for a BillingFragment: response code 0 hands control to the fragment's
 * startPurchase, and any other code logs the debug message and posts a DeferredAction of kind 1
 * through the fragment's runOnUi.
 */
package premium.billing;

import android.util.Log;

import billingclient.BillingClientStateListener;
import billingclient.BillingResponse;

/** The dialog's connection listener: once connected the dialog starts its query, else it reports billing unavailable. */
public final class DialogConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final BillingFragment fragment;

    public DialogConnectionListener(BillingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        if (billingResult.responseCode == 0) {
            fragment.startPurchase();
        } else {
            Log.e("BillingFragment", "Billing setup failed: " + billingResult.debugMessage);
            fragment.runOnUi(new DeferredAction(fragment, 1));
        }
    }

    /**
     * A dropped connection is ignored here; nothing reconnects or reports it.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
