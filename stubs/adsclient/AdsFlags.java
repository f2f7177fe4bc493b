package adsclient;

import com.google.android.gms.internal.ads.G7;

import java.util.HashMap;

/** Stand-in for the Mobile Ads SDK flag store: a flag not put in `flagStore` answers its default. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final HashMap flagStore = new HashMap() {
        @Override
        public Object get(Object flag) {
            Object value = super.get(flag);
            return value != null ? value : ((G7) flag).a;
        }
    };
}
