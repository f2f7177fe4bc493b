/*
 * Implements two callbacks for two hosts: a purchase flow's result for a purchase dialog, and a
 * list of restored purchases for the premium screen. The target is cast to the host each callback
 * expects. A matching purchase is reported on the UI thread as a PurchaseAction. If it is not yet
 * acknowledged, it is acknowledged first. Other outcomes map to a result handler or a
 * FailureAction. A restored lifetime purchase sets the premium flag both on screen and in
 * preferences.
 */
package callbacks;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.norderex.calculator.R;
import com.norderex.calculator.activities.premium.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

import billingclient.BillingResponse;
import billingclient.PurchasesUpdatedListener;
import premium.billing.BillingManager;
import premium.billing.FailureAction;
import premium.billing.PremiumPreferences;
import premium.billing.PurchaseAction;
import premium.billing.PurchaseDialogFragment;
import premium.billing.PurchaseListCallback;
import premium.billing.PurchaseResultHandler;

/**
 * Mode 12: a purchase flow's result for the purchase dialog. Mode 13: the restored purchases for
 * the premium screen.
 */
public final class ResultCallback implements PurchasesUpdatedListener, PurchaseListCallback {
    public final int mode;
    /**
     * A PurchaseDialogFragment for onPurchasesUpdated, a PremiumActivity for onPurchasesLoaded.
     */
    public final Object target;

    public ResultCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        PurchaseDialogFragment fragment = (PurchaseDialogFragment) target;
        int code = billingResult.responseCode;
        if (code == 0 && purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                // A purchase matches when a() contains the dialog's product id and b() is 1.
                if (purchase.a().contains(fragment.productId) && purchase.b() == 1) {
                    if (purchase.acknowledged) {
                        fragment.runOnUi(new PurchaseAction(fragment, purchase, 1));
                    } else {
                        // PurchaseAction mode 0 follows a successful acknowledgement; a failed one
                        // gets FailureAction mode 0.
                        fragment.getBillingClient().acknowledgePurchase(purchase.token, ack -> fragment.runOnUi(ack.responseCode == 0
                                ? new PurchaseAction(fragment, purchase, 0) : new FailureAction(fragment, ack, 0)));
                    }
                    // Only the first matching purchase is handled.
                    return;
                }
            }
        }
        // Reached when nothing matched. Code 1 gives handler mode 3, code 7 gives mode 0, and any
        // other code gives FailureAction mode 4. That includes a 0 whose list held no match.
        if (code == 1) {
            fragment.runOnUi(new PurchaseResultHandler(fragment, 3));
        } else if (code == 7) {
            fragment.runOnUi(new PurchaseResultHandler(fragment, 0));
        } else {
            fragment.runOnUi(new FailureAction(fragment, billingResult, 4));
        }
    }

    @Override
    public final void onPurchasesLoaded(ArrayList purchases) {
        PremiumActivity activity = (PremiumActivity) target;
        // The screen is updated before the preference is written. Both happen only when a lifetime
        // purchase is present.
        if (BillingManager.containsLifetimePurchase(purchases)) {
            activity.isPremium = true;
            PremiumActivity.updatePremiumState(activity);
            ((PremiumPreferences) activity.premiumPrefs.getValue()).setPremiumActive(true);
            Toast.makeText(activity, activity.getString(R.string.restore_successful_message), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.restore_none_message), Toast.LENGTH_SHORT).show();
        }
    }
}
