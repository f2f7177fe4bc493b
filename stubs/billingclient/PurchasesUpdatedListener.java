package billingclient;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener: the result of a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
