package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billingclient.BillingResponse;
import billingclient.PurchasesUpdateListener;
import premium.billing.RestorePurchaseDialogFragment;

/** Restore: collects the purchased items of one product type, then asks for subscriptions. */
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
        }
    }
}
