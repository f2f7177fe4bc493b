package host;

import billingclient.BillingClientStateListener;
import billingclient.BillingResponse;

import premium.billing.BillingManager;
import premium.billing.PurchaseQueryListener;

/**
 * Billing connection listener. Mode 18 (the start-up check, target BillingManager): once the client
 * is connected it queries the "inapp" purchases, as CalculatorApp does for a client already connected.
 */
public final class AnalyticsHost implements BillingClientStateListener {
    public final Object target;
    public final int mode;

    public AnalyticsHost(Object obj, int i) {
        this.target = obj;
        this.mode = i;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        BillingManager billingManager = (BillingManager) this.target;
        if (billingResult.responseCode == 0) {
            billingManager.getBillingClient().f("inapp", new PurchaseQueryListener(billingManager, 0));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
