/*
 * Restore dialog that starts by querying in-app purchases. pendingAcks counts acknowledgements
 * still outstanding; when it reaches zero the restore moves on to subscriptions and then
 * completes.
 */
package premium.billing;

import java.util.ArrayList;

import callbacks.PurchasesQueryListener;

public final class RestorePurchaseDialogFragment extends BillingDialogFragment {
    public final ArrayList items = new ArrayList<>();
    public PurchaseListCallback callback;
    public int pendingAcks;

    @Override
    public final void queryPurchases() {
        requireBillingClient().f("inapp", new PurchasesQueryListener(this, "inapp"));
    }
}
