/*
 * Purchase dialog for one product id taken from its arguments. When queried, it sets a result
 * callback and asks the billing client for in-app purchases. The results go to a listener bound to
 * that product id.
 */
package premium.billing;

import android.os.Bundle;

import callbacks.ResultCallback;
import listeners.PurchaseListener;

public final class PurchaseDialogFragment extends BillingDialogFragment {
    public PurchaseListener listener;
    public String productId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing product_id makes checkNotNull throw, so the dialog can't be created without
        // one.
        String string = requireArguments().getString("product_id");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        this.productId = string;
    }

    @Override
    public final void queryPurchases() {
        this.resultCallback = new ResultCallback(this, 12);
        String str = this.productId;
        // The id is null only if queryPurchases runs before onCreate; in that case an
        // uninitialized-property exception is thrown.
        if (str != null) {
            requireBillingClient().f("inapp", new NonConsumablePurchaseListener(this, str));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productId");
            throw null;
        }
    }
}
