package billingclient;

import java.util.Objects;
import java.util.function.Consumer;

/** Stand-in for Play Billing's check that no ProductDetailsParams is null. */
public final class ProductDetailsConsumer implements Consumer {
    @Override
    public final void accept(Object params) {
        Objects.requireNonNull(params, "ProductDetailsParams cannot be null.");
    }
}
