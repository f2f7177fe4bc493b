/*
 * Runs in two passes, first with type "inapp" and then with a new listener for "subs". Both passes
 * add to the fragment's items list. Each pass sends acknowledgements for its unacknowledged items
 * and records how many answers are outstanding. Only a pass with nothing to acknowledge moves on
 * by itself: to the subscription query, or, after "subs", to the fragment's completion with
 * ObjectProvider mode 3.
 */
package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import app.calculator.ui.ObjectProvider;
import billingclient.BillingResponse;
import billingclient.PurchasesUpdateListener;
import premium.billing.PurchaseEventOperation;
import premium.billing.RestorePurchaseDialogFragment;

/**
 * Restore: collects the purchased items of the in-app products, then of the subscriptions, acknowledges
 * those not yet acknowledged, then hands them on.
 */
public final class PurchasesQueryListener implements PurchasesUpdateListener {
    public final RestorePurchaseDialogFragment fragment;
    /**
     * "inapp" or "subs"; it decides the next step and is passed to each acknowledgement operation.
     */
    public final String type;

    public PurchasesQueryListener(RestorePurchaseDialogFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onPurchasesResponse(BillingResponse billingResult, List purchases) {
        RestorePurchaseDialogFragment f = this.fragment;
        ArrayList<Purchase> unacknowledged = new ArrayList<>();
        // Any non-zero response code collects nothing, so the pass moves straight on as if it had
        // found no purchases.
        if (billingResult.responseCode == 0) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                // Only items whose b() is 1 are kept; others are neither restored nor
                // acknowledged.
                if (purchase.b() == 1) {
                    f.items.add(purchase);
                    if (!purchase.acknowledged) {
                        unacknowledged.add(purchase);
                    }
                }
            }
        }
        // Counted before any acknowledgement is sent; the last answer moves on, as below.
        f.pendingAcks = unacknowledged.size();
        for (Purchase purchase : unacknowledged) {
            f.requireBillingClient().acknowledgePurchase(purchase.token, new PurchaseEventOperation(f, purchase, type, 0));
        }
        if (!unacknowledged.isEmpty()) {
            return;
        }
        // For example, an "inapp" pass with no unacknowledged items chains the "subs" query, and a
        // "subs" pass with none completes the restore.
        if (type.equals("inapp")) {
            f.requireBillingClient().f("subs", new PurchasesQueryListener(f, "subs"));
        } else {
            f.complete(new ObjectProvider(f, 3));
        }
    }
}
