package premium.billing;

import events.ErrorLogger;

import com.android.billingclient.api.Purchase;

import functions.ThrowingAction;

import core.UnitResult;

import intrinsics.KotlinUtils;

/// Represents an action that is executed when a purchase is successful.
public final class PurchaseAction implements ThrowingAction {

    public final int kind;
    public final PurchaseDialogFragment owner;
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

                KotlinUtils.checkParameter(fragment, "this$0");

                Purchase value = purchase;

                ErrorLogger listener = fragment.listener;

                if (listener != null) {

                    // The listener is notified before dismissal, while the fragment still holds
                    // it.
                    listener.onPurchase(value);
                }

                fragment.dismiss();

                return UnitResult.INSTANCE;
            }
            default -> {

                PurchaseDialogFragment fragment = owner;

                KotlinUtils.checkParameter(fragment, "this$0");

                Purchase value = purchase;

                ErrorLogger listener = fragment.listener;

                if (listener != null) {

                    listener.onPurchase(value);
                }

                fragment.dismiss();

                return UnitResult.INSTANCE;
            }
        }
    }
}
