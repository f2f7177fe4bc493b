package billingclient;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams, built from its builder. */
public final class QueryProductDetailsParams {
    public final List products;

    public QueryProductDetailsParams(QueryProductDetailsParamsBuilder builder) {
        this.products = builder.products;
    }
}
