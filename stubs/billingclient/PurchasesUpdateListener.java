package billingclient;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener: the owned purchases. */
public interface PurchasesUpdateListener {
    void onPurchasesResponse(BillingResponse billingResult, List purchases);
}
