package billingclient;

import java.util.List;

import state.DialogState;

/** Stand-in for Play Billing's QueryProductDetailsParams, built from its builder. */
public final class QueryProductDetailsParams {
    public final List products;

    public QueryProductDetailsParams(DialogState builder) {
        this.products = builder.products;
    }
}
