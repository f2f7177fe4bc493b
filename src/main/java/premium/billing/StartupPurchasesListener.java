package premium.billing;

import java.util.List;

import billingclient.BillingResponse;
import billingclient.PurchasesUpdatedListener;

/** The start-up billing client's purchases listener: the start-up check launches no flow, so it does nothing. */
public final class StartupPurchasesListener implements PurchasesUpdatedListener {
    public final int kind;

    public StartupPurchasesListener(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores both arguments, including a null list, so no update here changes any state.
     */
    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
    }
}
