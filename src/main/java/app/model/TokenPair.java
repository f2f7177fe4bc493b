/*
 * Holds a token string and a ProductDetailsItem together in two final fields.
 */
package app.model;

import billingclient.ProductDetailsItem;

public final class TokenPair {

    public final String token;
    public final ProductDetailsItem detail;

    public TokenPair(String token, ProductDetailsItem detail) {

        this.token = token;
        this.detail = detail;
    }
}
