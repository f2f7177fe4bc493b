/*
 * Handles view clicks for several screens, and the kind value passed with the target picks the
 * behavior. Kind 0 runs the premium screen: close, buy the lifetime product, or restore purchases,
 * each logged to Firebase Analytics. Kind 1 switches the r0 mode of a picker between 1 and 2. Kind
 * 2 sends the Message stored for the clicked view, then a what=1 message. Kinds 3 to 5 finish an
 * action mode, collapse a toolbar's action view or perform a preference click; any other kind sets
 * P and calls finish on u.
 */
package premium.billing;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norderex.calculator.R;
import com.norderex.calculator.activities.premium.PremiumActivity;

import callbacks.ResultCallback;
import listeners.PurchaseListener;

public final class PremiumClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PremiumClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a PremiumActivity, and a click whose id matches
                // none of the three buttons does nothing.
                int id = view.getId();
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                if (id != R.id.closeButton) {
                    if (id != R.id.lifetimePurchaseButton) {
                        if (id == R.id.restorePurchaseButton) {
                            X2.a_2.a().logEvent("restore_purchase", null);
                            RestorePurchaseDialogFragment restorePurchaseDialogFragment = new RestorePurchaseDialogFragment();
                            // The callback is attached before show, so it is in place when the
                            // dialog starts its purchase query.
                            restorePurchaseDialogFragment.callback = new ResultCallback(premiumActivity, 13);
                            restorePurchaseDialogFragment.show(premiumActivity.getSupportFragmentManager(), "restore_purchase");
                        }
                    } else {
                        FirebaseAnalytics analytics = X2.a_2.a();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "lifetime");
                        analytics.logEvent("click_purchase_button", bundle);
                        // A user already marked premium gets the success toast instead of a second
                        // purchase dialog, so this button never opens the flow twice.
                        if (premiumActivity.isPremium) {
                            Toast.makeText(premiumActivity, premiumActivity.getString(R.string.purchase_successful_message), Toast.LENGTH_SHORT).show();
                        } else {
                            PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
                            Bundle bundle2 = new Bundle();
                            // PurchaseDialogFragment reads this argument in onCreate and throws if
                            // it is missing, so it must be set before show.
                            bundle2.putString("product_id", "calculator_iap_lifetime");
                            purchaseDialogFragment.setArguments(bundle2);
                            purchaseDialogFragment.listener = new PurchaseListener(premiumActivity, 16);
                            purchaseDialogFragment.show(premiumActivity.getSupportFragmentManager(), "lifetime_purchase");
                        }
                    }
                } else {
                    X2.a_2.a().logEvent("purchase_close", null);
                    premiumActivity.finish();
                }
                return;
            case 1:
                com.google.android.material.datepicker.j picker = (com.google.android.material.datepicker.j) this.target;
                // Each press flips r0 between 1 and 2 by passing the other value to O; any other
                // r0 value is left alone.
                if (picker.r0 == 2) {
                    picker.O(1);
                } else if (picker.r0 == 1) {
                    picker.O(2);
                }
                return;
            case 2:
                h.f_2 alertController = (h.f_2) this.target;
                Message message = null;
                Message positiveMessage;
                // Each of the three views i, l and o is paired with a stored Message. A copy is
                // sent because sendToTarget recycles the message it sends, and the stored template
                // must stay usable for later clicks. A view whose Message is null sends nothing.
                if (view == alertController.i && (positiveMessage = alertController.k) != null) {
                    message = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage;
                    if (view == alertController.l && (negativeMessage = alertController.n) != null) {
                        message = Message.obtain(negativeMessage);
                    } else if (view == alertController.o) {
                        Message neutralMessage = alertController.q;
                        if (neutralMessage != null) {
                            message = Message.obtain(neutralMessage);
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, whichever view was hit and whether or not a button message
                // went out.
                alertController.F.obtainMessage(1, alertController.b).sendToTarget();
                return;
            case 3:
                ((ActionMode) this.target).finish();
                return;
            case 4:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 5:
                ((Preference) this.target).performClick();
                return;
            default:
                // Kinds outside 0 to 5 land here: P is set to 2 before finish is called on u.
                z1.d_2 controller = (z1.d_2) this.target;
                controller.P = 2;
                controller.u.finish();
                return;
        }
    }
}
