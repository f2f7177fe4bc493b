package app.model;

import details.ProductDetailsHolder;

/**
 * Holds a purchase token together with the product details it belongs to; both fields are fixed at
 * construction.
 */
public final class TokenPair {

    public final String token;
    public final ProductDetailsHolder detail;

    public TokenPair(String token, ProductDetailsHolder detail) {

        this.token = token;
        this.detail = detail;
    }
}
