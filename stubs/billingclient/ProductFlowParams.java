package billingclient;

import com.google.android.gms.internal.measurement.Q1_2;

/** Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder. */
public final class ProductFlowParams {
    public final ProductDetailsItem details;
    public final String offerToken;

    public ProductFlowParams(Q1_2 builder) {
        this.details = (ProductDetailsItem) builder.u;
        this.offerToken = (String) builder.v;
    }
}
