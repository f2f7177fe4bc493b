package adsapi;

import adrequest.AdRequestBuilder;

/** Stand-in for the Mobile Ads AdRequest: it carries the builder's parameters to the loader. */
public final class AdRequest {
    public final Object requestParams;

    public AdRequest(AdRequestBuilder builder) {
        this.requestParams = builder;
    }
}
