package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's Purchase of one product; state 1 = purchased. */
public final class Purchase {
    public final String productId;
    public final int state;
    public final String token;
    public boolean acknowledged;

    public Purchase(String productId, int state, String token, boolean acknowledged) {
        this.productId = productId;
        this.state = state;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    /**
     * Always one product here; a real Purchase can list several.
     */
    public final List<String> a() {
        return Collections.singletonList(productId);
    }

    public final int b() {
        return state;
    }
}
