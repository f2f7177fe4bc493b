package adrequests;

import android.content.Context;

/** Stand-in for the Mobile Ads request-parcel builder; with no separate parcel type, the request goes as it is. */
public final class AdRequestParcelFactory {
    public static Object create(Context context, AdRequestData request) {
        return request;
    }
}
