/*
 * Provides lazily built services to CalculatorApp, with kind choosing what invoke returns. Kind 0
 * builds a new PremiumPreferences on the app each time. Any other kind returns the single
 * process-wide BillingManager and creates it on first use.
 */
package app.ads;

import premium.billing.BillingManager;
import premium.billing.PremiumPreferences;

import android.content.Context;

import com.norderex.calculator.CalculatorApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponentFactory implements Function0 {
    public final int kind;
    public final CalculatorApp app;

    public AppComponentFactory(CalculatorApp calculatorApp, int kind) {
        this.kind = kind;
        this.app = calculatorApp;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value read here is not used.
                int defaultForPreferences = CalculatorApp.DEFAULT;
                CalculatorApp calculatorApp = this.app;
                Intrinsics.checkNotNullParameter(calculatorApp, "this$0");
                // Nothing is cached on this path, so each invoke with kind 0 makes a separate
                // instance.
                return new PremiumPreferences(calculatorApp);
            default:
                Context context = this.app;
                int defaultForBilling = CalculatorApp.DEFAULT;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Object lock = BillingManager.sLock;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // First read without the lock, so calls made after the instance exists never wait
                // on sLock.
                BillingManager billingManager = BillingManager.instance;
                if (billingManager == null) {
                    synchronized (lock) {
                        // Read again under sLock, so when two threads both saw null above, only
                        // the first to take the lock creates the instance and the second returns
                        // it.
                        billingManager = BillingManager.instance;
                        if (billingManager == null) {
                            Context applicationContext2 = applicationContext.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                            // Built from the application context, so the shared instance is tied
                            // to the application and not to the object that called invoke.
                            BillingManager created = new BillingManager(applicationContext2);
                            BillingManager.instance = created;
                            billingManager = created;
                        }
                    }
                }
                return billingManager;
        }
    }
}
