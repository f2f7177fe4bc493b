package premium.billing;

import android.content.Context;

public final class BillingServiceFactory implements t4.a_2 {
    public final int kind;
    public final BillingManager manager;

    public BillingServiceFactory(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = this.manager;
                Context context = billingManager.context;
                b1.b_2 builder = new b1.b_2(context);
                builder.a = new b3.b_2(15);
                builder.b = new F3.b_2(20);
                return builder.a();
            default:
                BillingManager billingManager2 = this.manager;
                return new PremiumPreferences(billingManager2.context);
        }
    }
}
