/*
 * Handles purchase query results for BillingManager in two steps. Kind 0 checks in-app purchases
 * and, if no lifetime purchase is found, queries subscriptions with kind 1. Kind 1 writes the
 * premium flag from that second result. A lifetime match in either step sets the flag to true.
 */
package premium.billing;

import java.util.List;

public final class PurchaseQueryListener implements billingclient.PurchasesUpdateListener {
    public final int kind;
    public final BillingManager manager;

    public PurchaseQueryListener(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    @Override
    public final void onPurchasesResponse(billingclient.BillingResponse billingResult, List list) {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = this.manager;
                // A non-zero response code returns without touching the flag, so a failed query
                // keeps the stored value.
                if (billingResult.responseCode == 0) {
                    if (BillingManager.containsLifetimePurchase(list)) {
                        ((PremiumPreferences) billingManager.prefsLazy.getValue()).setPremiumActive(true);
                        return;
                    } else {
                        // No lifetime in-app purchase, check subscriptions next
                        billingManager.getBillingClient().f("subs", new PurchaseQueryListener(billingManager, 1));
                        return;
                    }
                }
                return;
            default:
                BillingManager billingManager2 = this.manager;
                if (billingResult.responseCode == 0) {
                    if (BillingManager.containsLifetimePurchase(list)) {
                        ((PremiumPreferences) billingManager2.prefsLazy.getValue()).setPremiumActive(true);
                        return;
                    } else {
                        ((PremiumPreferences) billingManager2.prefsLazy.getValue()).setPremiumActive(false);
                        return;
                    }
                }
                return;
        }
    }
}
