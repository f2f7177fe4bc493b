package billingclient;

import java.util.List;

/** Stand-in for Play Billing's ProductDetails of an in-app product (no subscription offers). */
public final class ProductDetailsItem {
    public final String productId;
    public final String packageName;
    public final List subscriptionOffers = null;
    public final Offer offer;

    public ProductDetailsItem(String productId, String packageName) {
        this.productId = productId;
        this.packageName = packageName;
        // Here the offer token is just the product id, not one returned by Play.
        this.offer = new Offer(productId);
    }

    public final Offer getOfferDetails() {
        return offer;
    }

    public final String getPackageName() {
        return packageName;
    }

    /** Stand-in for ProductDetails.OneTimePurchaseOfferDetails. */
    public static final class Offer {
        public final String offerToken;

        public Offer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
