package premium.billing;

import android.os.Bundle;

import callbacks.ResultCallback;
import listeners.PurchaseListener;

public final class PurchaseDialogFragment extends BillingDialogFragment {
    public PurchaseListener listener;
    public String productId;

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        String string = G().getString("product_id");
        u4.g_2.b(string);
        this.productId = string;
    }

    @Override
    public final void queryPurchases() {
        this.resultCallback = new ResultCallback(this, 12);
        String str = this.productId;
        if (str != null) {
            requireBillingClient().f("inapp", new ProductQueryListener(this, str));
        } else {
            u4.g_2.h("productId");
            throw null;
        }
    }
}
