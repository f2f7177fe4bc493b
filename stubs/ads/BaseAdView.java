package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adrequests.AdRequestData;

/**
 * Stand-in for the Mobile Ads banner view (BaseAdView). loadAd reports loaded, then an impression,
 * to the listener on the main looper; no network. The delegate is what loads the ad in the SDK.
 */
public class BaseAdView extends FrameLayout {
    public r1.b_2 adListener;
    public final Delegate adViewDelegate;

    public interface Delegate {
        void loadAd(AdRequestData data);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Null in this stub; the SDK view creates one here.
        this.adViewDelegate = null;
    }

    public final void setAdListener(r1.b_2 listener) {
        this.adListener = listener;
    }

    public final void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.adListener != null) {
                this.adListener.f();
                this.adListener.e();
            }
        });
    }
}
