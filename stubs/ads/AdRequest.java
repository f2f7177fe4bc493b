package ads;

import adrequest.AdRequestBuilder;
import adrequests.AdRequestData;

/** Stand-in for the Mobile Ads AdRequest: the request data it carries. */
public final class AdRequest {
    public final AdRequestData data;

    public AdRequest(AdRequestBuilder builder) {
        this.data = new AdRequestData();
    }
}
