package adsclient;

import com.google.android.gms.internal.ads.G7;

/** Stand-in for the Mobile Ads flag lookup: a flag's value, as no server overrides it. */
public final class FlagStore {
    public final Object get(Object flag) {
        return ((G7) flag).p();
    }
}
