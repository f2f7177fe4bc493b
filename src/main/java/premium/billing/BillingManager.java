package premium.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class BillingManager {
    public static final G2.e_2 sLock = new G2.e_2(11);
    public static volatile BillingManager instance;
    public final Context context;
    public final j4.f_2 billingClientLazy = new j4.f_2(new BillingServiceFactory(this, 0));
    public final j4.f_2 prefsLazy = new j4.f_2(new BillingServiceFactory(this, 1));

    public BillingManager(Context context) {
        this.context = context;
    }

    public static boolean containsLifetimePurchase(List list) {
        for (Purchase purchase : (List<Purchase>) list) {
            if (purchase.a().contains("calculator_iap_lifetime") && purchase.b() == 1) {
                return true;
            }
        }
        return false;
    }

    public final b1.c_2 getBillingClient() {
        return (b1.c_2) this.billingClientLazy.a();
    }
}
