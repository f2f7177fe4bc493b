package billingclient;

import products.ProductBuilder;

/** Stand-in for Play Billing's QueryProductDetailsParams.Product (an in-app product). */
public final class QueryProductParams {
    public final String productId;

    public QueryProductParams(ProductBuilder builder) {
        this.productId = builder.productId;
    }
}
