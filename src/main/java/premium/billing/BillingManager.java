/*
 * Holds the app context and builds two objects lazily on first access: a billing client and the
 * premium preference store. BillingServiceFactory creates both. The class also checks a purchase
 * list for the lifetime product.
 */
package premium.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class BillingManager {
    public static final Object sLock = new Object();
    public static volatile BillingManager instance;
    public final Context context;
    /**
     * Kind 0 and kind 1 pick which object the shared factory builds for each lazy.
     */
    public final kotlin.Lazy billingClientLazy = kotlin.LazyKt.lazy(new BillingServiceFactory(this, 0));
    public final kotlin.Lazy prefsLazy = kotlin.LazyKt.lazy(new BillingServiceFactory(this, 1));

    public BillingManager(Context context) {
        this.context = context;
    }

    public static boolean containsLifetimePurchase(List list) {
        for (Purchase purchase : (List<Purchase>) list) {
            // A purchase matches only if its a() value contains the lifetime product id and b()
            // returns 1. The method returns on the first match, and an empty list gives false.
            if (purchase.a().contains("calculator_iap_lifetime") && purchase.b() == 1) {
                return true;
            }
        }
        return false;
    }

    public final b1.c_2 getBillingClient() {
        return (b1.c_2) this.billingClientLazy.getValue();
    }
}
