/*
 * Applies a purchase flow's outcome to the PremiumActivity held in target. A purchase sets
 * isPremium, refreshes the premium state, saves the active flag in the premium preferences and
 * shows the success toast. An error is logged under the PremiumActivity tag and shown as a toast.
 */
package listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.norderex.calculator.R;
import com.norderex.calculator.activities.premium.PremiumActivity;

import premium.billing.PremiumPreferences;

/** Mode 16: the purchase dialog's listener on the premium screen. */
public final class PurchaseListener {
    public final int mode;
    public final Object target;

    public PurchaseListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onPurchase(Purchase purchase) {
        // Any other target fails this cast with ClassCastException.
        PremiumActivity activity = (PremiumActivity) target;
        activity.isPremium = true;
        PremiumActivity.updatePremiumState(activity);
        ((PremiumPreferences) activity.premiumPrefs.getValue()).setPremiumActive(true);
        Toast.makeText(activity, activity.getString(R.string.purchase_successful_message), Toast.LENGTH_SHORT).show();
    }

    public final void onError(String message) {
        Log.e("PremiumActivity", message);
        Toast.makeText((PremiumActivity) target, message, Toast.LENGTH_SHORT).show();
    }
}
