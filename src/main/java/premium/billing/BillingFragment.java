/*
 * Abstract dialog that opens a billing connection once its view is created and ends it in
 * onDestroy. The client is built lazily by DeferredAction kind 0 on the first getBillingClient
 * call, and a DialogConnectionListener handles the connection result. Subclasses supply
 * startPurchase. runOnUi lets billing callbacks post work, such as a FailureAction, to the
 * activity's UI thread.
 */
package premium.billing;

import com.norderex.calculator.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import billingclient.BillingConnection;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import billingclient.QueryProductDetailsParamsBuilder;

/// Base dialog fragment that owns a billing connection.
public abstract class BillingFragment
        extends DialogFragment {

    /**
     * Built on first access only, so requireContext inside the builder runs after the fragment is
     * attached rather than in the constructor.
     */
    public final Lazy billingLazy;

    public QueryProductDetailsParamsBuilder dialog;

    public BillingFragment() {

        Function0 action = new DeferredAction(this, 0);

        billingLazy = LazyKt.lazy(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Back presses and outside touches cannot close the dialog; it closes only through
        // explicit dismiss calls.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(
                R.layout.dialog_billing,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        Intrinsics.checkNotNullParameter(view, "view");

        // First access here creates the client; the connection result goes to the DialogConnectionListener.
        BillingConnection client = getBillingClient();

        DialogConnectionListener listener =
                new DialogConnectionListener(this, 15);

        client.startConnection(listener);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // If nothing accessed the client earlier, this call builds one only to end it.
        BillingConnection client = getBillingClient();

        client.endConnection();
    }

    public final BillingConnection getBillingClient() {

        return (BillingConnection) billingLazy.getValue();
    }

    public final void runOnUi(Function0 action) {

        // requireActivity throws IllegalStateException when the fragment is no longer attached,
        // for example if a callback arrives after the dialog has gone.
        requireActivity().runOnUiThread(action::invoke);
    }

    public abstract void startPurchase();
}
