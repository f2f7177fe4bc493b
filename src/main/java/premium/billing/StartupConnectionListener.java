package premium.billing;

import billingclient.BillingClientStateListener;
import billingclient.BillingResponse;

/**
 * Billing connection listener. Mode 18 (the start-up check, target BillingManager): once the client
 * is connected it queries the "inapp" purchases, as CalculatorApp does for a client already connected.
 */
public final class StartupConnectionListener implements BillingClientStateListener {
    public final Object target;
    public final int mode;

    public StartupConnectionListener(Object obj, int i) {
        this.target = obj;
        this.mode = i;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        // The cast runs before the response check, so any target other than a BillingManager
        // throws even when setup failed.
        BillingManager billingManager = (BillingManager) this.target;
        // A failed setup is dropped silently: no query, no log.
        if (billingResult.responseCode == 0) {
            billingManager.getBillingClient().f("inapp", new PurchaseQueryListener(billingManager, 0));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
