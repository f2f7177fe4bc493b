/*
 * Supplies the lazily run bodies for BillingFragment, with the body chosen by kind. Kind 0 builds
 * the billing client from the fragment's context, using a BuilderOption and a FragmentCallback,
 * and that client becomes the value of billingLazy. Any other kind shows a long toast with the
 * billing-unavailable string, dismisses the dialog and returns Unit.
 */
package premium.billing;

import com.norderex.calculator.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import billingclient.ClientBuilder;

import callbacks.FragmentCallback;

import setup.BuilderOption;

import android.content.Context;
import android.widget.Toast;

/// Represents a deferred action to be executed.
public final class DeferredAction implements Function0 {

    public final int kind;
    public final BillingFragment owner;

    public DeferredAction(BillingFragment owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0 -> {

                // Both branches need an attached fragment, because requireContext throws
                // IllegalStateException otherwise.
                Fragment fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context context = fragment.requireContext();

                ClientBuilder billing = new ClientBuilder(context);

                billing.option = new BuilderOption(15);

                billing.callback = new FragmentCallback(fragment, 4);

                return billing.build();
            }
            default -> {

                BillingFragment fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context context = fragment.requireContext();

                String message = fragment
                        .getResources()
                        .getString(R.string.billing_unavailable);

                Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_LONG
                ).show();

                // The toast is created from the context obtained before dismissing, so the message
                // is still queued when the dialog closes.
                fragment.dismiss();

                return Unit.INSTANCE;
            }
        }
    }
}
