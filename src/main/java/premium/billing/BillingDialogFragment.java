package premium.billing;

import billingclient.BillingConnection;
import billingclient.PurchasesUpdatedListener;
import kotlin.jvm.functions.Function0;

/** A billing dialog: once connected it queries the purchases; a purchase flow's result goes to resultCallback. */
public abstract class BillingDialogFragment extends BillingFragment {
    public PurchasesUpdatedListener resultCallback;

    public final BillingConnection requireBillingClient() {
        return getBillingClient();
    }

    public abstract void queryPurchases();

    /**
     * Starting a purchase only queries purchases; DialogConnectionListener calls this after a
     * successful billing setup.
     */
    @Override
    public final void startPurchase() {
        queryPurchases();
    }

    public final void complete(Function0 action) {
        runOnUi(action);
    }
}
