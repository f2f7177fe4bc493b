package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.calculator.ui.ObjectProvider;
import billingclient.BillingResponse;
import billingclient.PurchasesUpdateListener;
import premium.billing.RestorePurchaseDialogFragment;

/** Restore: collects the purchased items of the in-app products, then of the subscriptions, then hands them on. */
public final class PurchasesQueryListener implements PurchasesUpdateListener {
    public final RestorePurchaseDialogFragment fragment;
    public final String type;

    public PurchasesQueryListener(RestorePurchaseDialogFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onPurchasesResponse(BillingResponse billingResult, List purchases) {
        RestorePurchaseDialogFragment f = this.fragment;
        if (billingResult.responseCode == 0) {
            for (Object item : purchases) {
                if (((Purchase) item).b() == 1) {
                    f.items.add(item);
                }
            }
        }
        if (type.equals("inapp")) {
            f.requireBillingClient().f("subs", new PurchasesQueryListener(f, "subs"));
        } else {
            f.complete(new ObjectProvider(f, 3));
        }
    }
}
