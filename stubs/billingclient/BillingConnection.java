package billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for Play Billing's BillingClient (built as b1.c_2). It reaches no store: one static store,
 * shared by every client, owns no purchase until a test's own call adds one to {@code owned}; the
 * answer codes are OK, except the purchase flow, which the user cancels (1) unless a test sets
 * {@code flowCode}. Every answer arrives on the main looper.
 */
public class BillingConnection {
    public static final ArrayList<Purchase> owned = new ArrayList<>();
    public static int setupCode, purchasesCode, detailsCode, launchCode, flowCode = 1;

    public final Object a = new Object();
    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int b;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingConnection(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A not connected client answers -1 (service disconnected), as the library does. */
    public final BillingResponse result(int code) {
        synchronized (a) {
            if (b != 2) code = -1;
        }
        return new BillingResponse(code, code == 0 ? "" : "Billing response " + code);
    }

    public final void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            synchronized (a) {
                b = setupCode == 0 ? 2 : 0;
            }
            stateListener.onBillingSetupFinished(new BillingResponse(setupCode, setupCode == 0 ? "" : "Billing unavailable"));
        });
    }

    public final void endConnection() {
        synchronized (a) {
            b = 3;
        }
    }

    /** queryPurchasesAsync: the owned purchases; all of them are in-app items. */
    public final void f(String type, PurchasesUpdateListener purchasesListener) {
        BillingResponse response = result(purchasesCode);
        ArrayList<Purchase> list = new ArrayList<>();
        // Any type but "inapp", such as "subs", gets an empty list here, while Play Billing
        // returns the owned subscriptions.
        if (response.responseCode == 0 && type.equals("inapp")) list.addAll(owned);
        handler.post(() -> purchasesListener.onPurchasesResponse(response, list));
    }

    /** One product for each id asked. */
    public final void queryProductDetails(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        BillingResponse response = result(detailsCode);
        ArrayList<ProductDetailsItem> list = new ArrayList<>();
        if (response.responseCode == 0) {
            for (Object product : params.products) {
                list.add(new ProductDetailsItem(((QueryProductParams) product).productId, context.getPackageName()));
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(response, list));
    }

    /** When the flow is accepted, the store owns a new unacknowledged purchase of the product. */
    public final BillingResponse launchBillingFlow(Activity activity, flow.LaunchParams params) {
        BillingResponse response = result(launchCode);
        if (response.responseCode == 0) {
            String productId = ((ProductFlowParams) params.productParams.get(0)).details.productId;
            // No purchase screen is shown: flowCode alone decides the outcome, where in Play
            // Billing the user does.
            int code = flowCode;
            handler.post(() -> {
                if (code != 0) {
                    listener.onPurchasesUpdated(result(code), null);
                    return;
                }
                Purchase purchase = new Purchase(productId, 1, "token" + owned.size(), false);
                owned.add(purchase);
                listener.onPurchasesUpdated(result(0), new ArrayList<>(Collections.singletonList(purchase)));
            });
        }
        return response;
    }

    public final void acknowledgePurchase(String purchaseToken, b1.a_2 ackListener) {
        BillingResponse response = result(0);
        if (response.responseCode == 0) {
            for (Purchase purchase : owned) {
                if (purchase.token.equals(purchaseToken)) purchase.acknowledged = true;
            }
        }
        handler.post(() -> ackListener.a(response));
    }
}
