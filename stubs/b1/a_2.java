package b1;

import billingclient.BillingResponse;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
public interface a_2 {
    void a(BillingResponse billingResult);
}
