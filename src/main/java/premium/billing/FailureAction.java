/*
 * Reports a billing failure to the fragment's PurchaseListener and then dismisses the dialog, with
 * the message prefix chosen by kind. Kinds 0 to 3 put an acknowledge, launch, purchases-query or
 * details-query prefix before the response's debugMessage; any other kind passes the debugMessage
 * alone. NonConsumablePurchaseListener posts kinds 1, 2 and 3 through runOnUi, so those run on the
 * UI thread. Each branch dismisses even when no listener is set.
 */
package premium.billing;

import listeners.PurchaseListener;

import billingclient.BillingResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/// Represents an action that is executed when a purchase fails.
public final class FailureAction implements Function0 {

    public final int kind;
    public final PurchaseDialogFragment owner;
    /**
     * Source of the debugMessage used in each error text.
     */
    public final BillingResponse billingResult;

    public FailureAction(
            PurchaseDialogFragment owner,
            BillingResponse billingResult,
            int kind
    ) {

        this.kind = kind;
        this.owner = owner;
        this.billingResult = billingResult;
    }

    @Override
    public final Object invoke() {

        PurchaseDialogFragment fragment;
        String format;

        switch (kind) {
            case 0 -> {

                fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BillingResponse result = billingResult;

                Intrinsics.checkNotNullParameter(result, "$billingResult");

                // When listener is null the error is dropped and only the dismiss happens.
                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    format = "Failed to acknowledge purchase: ";

                    // Example: a debugMessage of "Item unavailable" gives "Failed to acknowledge
                    // purchase: Item unavailable".
                    String text =
                            format + result.debugMessage;

                    listener.onError(text);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
            case 1 -> {

                fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BillingResponse result = billingResult;

                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    // Kind 1 is posted after launchBillingFlow returns a non-zero response code.
                    String message =
                            "Failed to launch billing flow: " + result.debugMessage;

                    listener.onError(message);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
            case 2 -> {

                fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BillingResponse result = billingResult;

                Intrinsics.checkNotNullParameter(result, "$billingResult");

                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    // Kind 2 follows a non-zero code from the purchases query.
                    String message =
                            "Failed to query purchases: " + result.debugMessage;

                    listener.onError(message);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
            case 3 -> {

                fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BillingResponse result = billingResult;

                Intrinsics.checkNotNullParameter(result, "$billingResult");

                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    // Kind 3 follows a non-zero code from the product details query.
                    String message =
                            "Failed to query product details: " + result.debugMessage;

                    listener.onError(message);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
            default -> {

                fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BillingResponse result = billingResult;

                Intrinsics.checkNotNullParameter(result, "$billingResult");

                PurchaseListener listener = fragment.listener;

                if (listener != null) {

                    String message = result.debugMessage;

                    // The raw debugMessage must be non-null here, whereas in the prefixed branches
                    // a null becomes the text "null" through string concatenation.
                    Intrinsics.checkNotNullExpressionValue(message, "getDebugMessage(...)");

                    listener.onError(message);
                }

                fragment.dismiss();

                return Unit.INSTANCE;
            }
        }
    }
}
