/*
 * Delivers a purchase to the fragment's PurchaseListener and then dismisses the dialog, as a
 * Function0 meant for runOnUi. Kind 0 and any other kind run identical steps, so the kind value
 * does not change the outcome.
 */
package premium.billing;

import listeners.PurchaseListener;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/// Represents an action that is executed when a purchase is successful.
public final class PurchaseAction implements Function0 {

    public final int kind;
    public final PurchaseDialogFragment owner;
    /**
     * Forwarded unchanged to onPurchase; unlike owner, it is not checked for null.
     */
    public final Purchase purchase;

    public PurchaseAction(
            PurchaseDialogFragment owner,
            Purchase purchase,
            int kind
    ) {

        this.kind = kind;
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0 -> {

                PurchaseDialogFragment fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Purchase value = purchase;

                // With no listener set the purchase is delivered nowhere, but the dialog still
                // closes.
                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    listener.onPurchase(value);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
            default -> {

                PurchaseDialogFragment fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Purchase value = purchase;

                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    listener.onPurchase(value);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
        }
    }
}
