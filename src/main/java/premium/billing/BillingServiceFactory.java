/*
 * Supplies the two lazy values of BillingManager, chosen by kind. Kind 0 builds a billing client
 * from the manager's context with a fixed option and startup listener. Any other kind creates a
 * PremiumPreferences store for that context.
 */
package premium.billing;

import android.content.Context;

public final class BillingServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BillingManager manager;

    public BillingServiceFactory(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so kind 1 and any unexpected value both reach the preferences branch.
        switch (this.kind) {
            case 0:
                BillingManager billingManager = this.manager;
                Context context = billingManager.context;
                billingclient.ClientBuilder builder = new billingclient.ClientBuilder(context);
                builder.option = new setup.BuilderOption(15);
                builder.callback = new StartupPurchasesListener(20);
                return builder.build();
            default:
                BillingManager billingManager2 = this.manager;
                return new PremiumPreferences(billingManager2.context);
        }
    }
}
