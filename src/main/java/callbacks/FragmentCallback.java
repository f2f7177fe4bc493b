package callbacks;

import androidx.fragment.app.Fragment;

import java.util.List;

import billingclient.BillingResponse;
import billingclient.PurchasesUpdatedListener;
import premium.billing.BillingDialogFragment;

/** The dialog's client listener: hands a flow's result to the dialog's resultCallback as it is when the result comes. */
public final class FragmentCallback implements PurchasesUpdatedListener {
    /**
     * onPurchasesUpdated never reads kind.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        // The callback is read at each result, so one assigned later still receives it. While it
        // is null, the result is dropped. The fragment must be a BillingDialogFragment or the cast
        // throws.
        PurchasesUpdatedListener callback = ((BillingDialogFragment) fragment).resultCallback;
        if (callback != null) {
            callback.onPurchasesUpdated(billingResult, purchases);
        }
    }
}
