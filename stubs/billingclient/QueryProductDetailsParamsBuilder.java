package billingclient;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams.Builder. */
public final class QueryProductDetailsParamsBuilder {
    public final int kind;
    public List products;

    public QueryProductDetailsParamsBuilder(int kind, boolean flag) {
        this.kind = kind;
    }
}
