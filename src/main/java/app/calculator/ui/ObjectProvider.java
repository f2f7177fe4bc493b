/*
 * Zero-argument supplier whose mode decides both the type the target is cast to and what is
 * returned. Modes 0 to 2 build a new PremiumPreferences for a MainActivity, a SplashActivity or a
 * PremiumActivity. Mode 3 passes a restore dialog's items to its callback and dismisses the
 * dialog. Any other mode reports the activity as fully drawn. The target is cast per mode, so it
 * must match the mode it was built with or a ClassCastException follows.
 */
package app.calculator.ui;

import androidx.activity.ComponentActivity;

import com.norderex.calculator.activities.MainActivity;
import com.norderex.calculator.activities.SplashActivity;
import com.norderex.calculator.activities.premium.PremiumActivity;

import premium.billing.PremiumPreferences;
import premium.billing.PurchaseListCallback;
import premium.billing.RestorePurchaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectProvider implements Function0 {
    public final int mode;
    public final Object target;

    public ObjectProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                int marker = MainActivity.classInitMarker;
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A new PremiumPreferences is built on every invoke; this class caches nothing.
                return new PremiumPreferences(mainActivity);
            }
            case 1: {
                int marker = SplashActivity.classInitMarker;
                SplashActivity splashActivity = (SplashActivity) obj;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                return new PremiumPreferences(splashActivity);
            }
            case 2: {
                int marker = PremiumActivity.classInitMarker;
                PremiumActivity premiumActivity = (PremiumActivity) obj;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                return new PremiumPreferences(premiumActivity);
            }
            case 3: {
                RestorePurchaseDialogFragment restorePurchaseDialogFragment = (RestorePurchaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(restorePurchaseDialogFragment, "this$0");
                PurchaseListCallback purchaseListCallback = restorePurchaseDialogFragment.callback;
                // With no callback set the items are not delivered anywhere, but the dialog is
                // still dismissed.
                if (purchaseListCallback != null) {
                    purchaseListCallback.onPurchasesLoaded(restorePurchaseDialogFragment.items);
                }
                restorePurchaseDialogFragment.dismiss();
                return Unit.INSTANCE;
            }
            // Returns null here, while mode 3 returns Unit and the other modes return the new
            // preferences object.
            default:
                ((ComponentActivity) obj).reportFullyDrawn();
                return null;
        }
    }
}
