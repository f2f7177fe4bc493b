package products;

/** Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder. */
public final class ProductBuilder {
    public String productId;
}
