/*
 * Runs one of five outcomes of a purchase dialog, chosen by kind, and then always dismisses the
 * dialog. The dialog listener's target is used as a PremiumActivity. Kind 1 and any kind above 3
 * mark it premium, refresh its state, save the flag and show a success toast. Kind 0 shows an
 * already-purchased toast, kind 2 reports a product-not-found error to the listener, and kind 3
 * logs a cancel event and shows a cancelled toast.
 */
package premium.billing;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderex.calculator.R;
import com.norderex.calculator.activities.premium.PremiumActivity;

import listeners.PurchaseListener;

public final class PurchaseResultHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PurchaseDialogFragment fragment;

    public PurchaseResultHandler(PurchaseDialogFragment purchaseDialogFragment, int i) {
        this.kind = i;
        this.fragment = purchaseDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PurchaseDialogFragment purchaseDialogFragment = this.fragment;
                PurchaseListener listener = purchaseDialogFragment.listener;
                // A null listener skips all user feedback, but the dialog is still dismissed.
                if (listener != null) {
                    Context context = (PremiumActivity) listener.target;
                    Toast.makeText(context, context.getString(R.string.item_already_purchased), Toast.LENGTH_SHORT).show();
                }
                purchaseDialogFragment.dismiss();
                return kotlin.Unit.INSTANCE;
            case 1:
                PurchaseDialogFragment purchaseDialogFragment2 = this.fragment;
                PurchaseListener listener2 = purchaseDialogFragment2.listener;
                if (listener2 != null) {
                    PremiumActivity premiumActivity2 = (PremiumActivity) listener2.target;
                    // Both the activity's in-memory flag and the stored preference are set. The
                    // stored copy is what PremiumPreferences.isPremiumActive reads later.
                    premiumActivity2.isPremium = true;
                    PremiumActivity.updatePremiumState(premiumActivity2);
                    ((PremiumPreferences) premiumActivity2.premiumPrefs.getValue()).setPremiumActive(true);
                    Toast.makeText(premiumActivity2, premiumActivity2.getString(R.string.purchase_successful_message), Toast.LENGTH_SHORT).show();
                }
                purchaseDialogFragment2.dismiss();
                return kotlin.Unit.INSTANCE;
            case 2:
                PurchaseDialogFragment purchaseDialogFragment3 = this.fragment;
                PurchaseListener listener3 = purchaseDialogFragment3.listener;
                if (listener3 != null) {
                    listener3.onError("Product not found");
                }
                purchaseDialogFragment3.dismiss();
                return kotlin.Unit.INSTANCE;
            case 3:
                PurchaseDialogFragment purchaseDialogFragment4 = this.fragment;
                PurchaseListener listener4 = purchaseDialogFragment4.listener;
                if (listener4 != null) {
                    FirebaseAnalytics analytics = X2.a_2.a();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "lifetime");
                    // The cancel event always carries the fixed type lifetime.
                    analytics.logEvent("cancel_purchase", bundle);
                    Context context3 = (PremiumActivity) listener4.target;
                    Toast.makeText(context3, context3.getString(R.string.purchase_cancelled_message), Toast.LENGTH_SHORT).show();
                }
                purchaseDialogFragment4.dismiss();
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 to 3 does the same as kind 1.
            default:
                PurchaseDialogFragment purchaseDialogFragment5 = this.fragment;
                PurchaseListener listener5 = purchaseDialogFragment5.listener;
                if (listener5 != null) {
                    PremiumActivity premiumActivity4 = (PremiumActivity) listener5.target;
                    premiumActivity4.isPremium = true;
                    PremiumActivity.updatePremiumState(premiumActivity4);
                    ((PremiumPreferences) premiumActivity4.premiumPrefs.getValue()).setPremiumActive(true);
                    Toast.makeText(premiumActivity4, premiumActivity4.getString(R.string.purchase_successful_message), Toast.LENGTH_SHORT).show();
                }
                purchaseDialogFragment5.dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor fixes kind 0, the already-purchased outcome.
     */
    public PurchaseResultHandler(PurchaseDialogFragment purchaseDialogFragment, Purchase purchase) {
        this.kind = 0;
        this.fragment = purchaseDialogFragment;
    }
}
