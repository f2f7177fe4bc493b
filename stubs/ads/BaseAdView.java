package ads;

import android.content.Context;
import android.widget.FrameLayout;

import adrequests.AdRequestData;

/** Stand-in for the Mobile Ads BaseAdView: a view group with the delegate that loads its ad. */
public class BaseAdView extends FrameLayout {
    public final Delegate adViewDelegate;

    public interface Delegate {
        void loadAd(AdRequestData data);
    }

    public BaseAdView(Context context, Delegate adViewDelegate) {
        super(context);
        this.adViewDelegate = adViewDelegate;
    }
}
