package premium.billing;

import events.ErrorLogger;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import billingclient.BillingConnection;

import fragment.BaseFragment;

import core.LazyValue;

import functions.ThrowingAction;

import intrinsics.KotlinUtils;

import state.DialogState;

import tasks.TaskRunnable;

/// Base dialog fragment that owns a billing connection.
public abstract class BillingFragment
        extends BaseFragment {

    public final LazyValue billingLazy;

    public DialogState dialog;

    public BillingFragment() {

        ThrowingAction action = new DeferredAction(this, 0);

        // Deferred so the billing client is not built until a context exists; the constructor runs
        // before attach.
        billingLazy = new LazyValue(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both the flag and any dialog already created are set, so back press and outside touches
        // cannot dismiss during a purchase.
        cancelable = false;

        Dialog dialogRef = currentDialog;

        if (dialogRef != null) {

            dialogRef.setCancelable(false);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container
    ) {

        KotlinUtils.checkParameter(inflater, "inflater");

        int layout = 2131492916;

        return inflater.inflate(
                layout,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        KotlinUtils.checkParameter(view, "view");

        // First access here creates the client; the connection result goes to the ErrorLogger.
        BillingConnection client = getBillingClient();

        ErrorLogger listener =
                new ErrorLogger(this, 15);

        client.startConnection(listener);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        BillingConnection client = getBillingClient();

        // Ends the connection the view opened; reading the client here would create one if the
        // view was never built.
        client.endConnection();
    }

    public final BillingConnection getBillingClient() {

        return (BillingConnection) billingLazy.getValue();
    }

    /**
     * Billing callbacks may arrive off the main thread; this moves UI work onto it and needs an
     * attached activity.
     */
    public final void runOnUi(ThrowingAction action) {

        requireActivity().runOnUiThread(new TaskRunnable(action, 5));
    }

    public abstract void startPurchase();
}
