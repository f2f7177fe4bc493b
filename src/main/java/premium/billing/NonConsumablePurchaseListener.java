/*
 * Drives a one-time purchase of a single product id across two callback stages.
 * onPurchasesResponse scans the existing purchases: a match posts PurchaseResultHandler kind 1,
 * and otherwise it sends an "inapp" product details query with a fresh listener.
 * onProductDetailsResponse then takes the first details item, builds the launch parameters and
 * starts the billing flow from the fragment's activity. Failures are logged and reported on the UI
 * thread through FailureAction kinds 1 to 3 or PurchaseResultHandler kind 2.
 */
package premium.billing;

import android.text.TextUtils;
import android.util.Log;

import billingclient.BillingResponse;
import billingclient.ProductDetailsItem;
import billingclient.ProductFlowParams;
import billingclient.ProductDetailsConsumer;
import billingclient.ProductDetailsResponseListener;
import billingclient.PurchasesUpdateListener;
import billingclient.QueryProductDetailsParams;
import billingclient.QueryProductParams;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.play_billing.B_2;

import flow.LaunchParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import params.UpdateParams;

import products.ProductBuilder;

import billingclient.QueryProductDetailsParamsBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/// Listener for handling non-consumable purchases.
public final class NonConsumablePurchaseListener
        implements PurchasesUpdateListener, ProductDetailsResponseListener {

    /**
     * The dialog whose billing client, activity and runOnUi each callback uses; it and productId
     * are checked for null at the start of both callbacks.
     */
    public final PurchaseDialogFragment owner;
    public final String productId;

    public NonConsumablePurchaseListener(
            PurchaseDialogFragment owner,
            String productId
    ) {

        this.owner = owner;
        this.productId = productId;
    }

    /**
     * Second stage: receives the details requested by onPurchasesResponse and either launches the
     * purchase flow for the first item or reports why it cannot.
     */
    public final void onProductDetailsResponse(
            BillingResponse billingResult,
            ArrayList productDetailsList
    ) {

        PurchaseDialogFragment fragment = owner;
        String product = productId;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(product, "$productId");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        int responseCode = billingResult.responseCode;

        // Any code other than 0 counts as failure and ends this stage with FailureAction kind 3,
        // so no flow is launched.
        if (responseCode != 0) {

            Log.e(
                    "NonConsumablePurchase",
                    "Failed to query product details: " + billingResult.debugMessage
            );

            Function0 action = new FailureAction(
                    fragment,
                    billingResult,
                    3
            );

            fragment.runOnUi(action);

            return;
        }

        // An OK status with an empty list means no details came back for the id;
        // PurchaseResultHandler kind 2 reports this on the UI thread.
        if (productDetailsList.isEmpty()) {

            Log.e(
                    "NonConsumablePurchase",
                    "Product not found: " + product
            );

            Function0 action = new PurchaseResultHandler(fragment, 2);

            fragment.runOnUi(action);

            return;
        }

        if (productDetailsList.isEmpty()) {

            throw new NoSuchElementException("List is empty.");
        }

        // Only the first details item is used, and any further items are ignored.
        ProductDetailsItem productDetails = (ProductDetailsItem) productDetailsList.get(0);

        Intrinsics.checkNotNullExpressionValue(productDetails, "first(...)");

        // The Q1_2 instance is filled with the details item and, when present, the offer token
        // before ProductFlowParams wraps it.
        Q1_2 builder = new Q1_2(28, false);

        builder.u = productDetails;

        if (productDetails.getOfferDetails() != null) {

            productDetails.getOfferDetails().getClass();

            String offerToken = productDetails.getOfferDetails().offerToken;

            // A missing offer token is accepted here; the check below rejects it only when the
            // item has subscription offers.
            if (offerToken != null) {

                builder.v = offerToken;
            }
        }

        // Example: a subscription item with subscriptionOffers set but null offer details leaves
        // no token, so this throws NullPointerException instead of launching.
        if (((ProductDetailsItem) builder.u)
                .subscriptionOffers != null
                && (String) builder.v == null) {

            throw new NullPointerException(
                    "offerToken is required for constructing ProductDetailsParams for subscriptions."
            );
        }

        List<ProductFlowParams> paramsList = CollectionsKt.listOf(
                new ProductFlowParams(builder)
        );

        ArrayList<ProductFlowParams> detailsParams =
                new ArrayList<>(paramsList);

        boolean emptyList = detailsParams.isEmpty();

        if (emptyList) {

            throw new IllegalArgumentException(
                    "Details of the products must be provided."
            );
        }

        detailsParams.forEach(new ProductDetailsConsumer());

        LaunchParams flowParams = new LaunchParams();

        // True when the first entry's details report a non-empty package name; emptyList is
        // already known to be false at this point.
        boolean hasOfferToken = !emptyList
                && !((ProductFlowParams) detailsParams.get(0))
                .details
                .getPackageName()
                .isEmpty();

        flowParams.hasPackageName = hasOfferToken;

        // TextUtils.isEmpty(null) is true, so both flags are false and the mixed-update check
        // below cannot throw for this one-time purchase.
        boolean hasOldAccountId = !TextUtils.isEmpty(null);
        boolean hasOldProductToken = !TextUtils.isEmpty(null);

        boolean invalidSubscriptionUpdate =
                (hasOldAccountId || hasOldProductToken)
                        && !TextUtils.isEmpty(null);

        if (invalidSubscriptionUpdate) {

            throw new IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
            );
        }

        flowParams.updateParams = new UpdateParams(15);

        flowParams.legacyItems = new ArrayList<>();

        flowParams.productParams = B_2.t(detailsParams);

        // Launches the purchase UI from the fragment's activity; requireActivity throws if the
        // dialog has been detached.
        BillingResponse result = fragment
                .getBillingClient()
                .launchBillingFlow(
                        fragment.requireActivity(),
                        flowParams
                );

        Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");

        // Only a failed launch is handled here, through FailureAction kind 1; a successful launch
        // returns with nothing more to do.
        if (result.responseCode != 0) {

            Function0 action = new FailureAction(
                    fragment,
                    result,
                    1
            );

            fragment.runOnUi(action);
        }
    }

    /**
     * First stage: checks the existing purchases for the product before any details query;
     * billingResult and purchases must both be non-null.
     */
    @Override
    public final void onPurchasesResponse(
            BillingResponse billingResult,
            List purchases
    ) {

        String product;
        PurchaseDialogFragment fragment;

        Purchase purchase;

        Intrinsics.checkNotNullParameter(fragment = owner, "this$0");
        Intrinsics.checkNotNullParameter(product = productId, "$productId");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchasesList");

        if (billingResult.responseCode == 0) {

            if (!purchases.isEmpty()) {

                // The labeled block lets a match skip the query, while break label leaves it when
                // no purchase matches and falls through to the details query.
                label:
                {

                    Iterator iterator = purchases.iterator();

                    do {

                        if (!iterator.hasNext()) {

                            break label;
                        }

                        // The loop stops at the first purchase whose a() result contains the
                        // product id and whose b() equals 1.
                        purchase = (Purchase) iterator.next();

                    } while (
                            !purchase.a().contains(product)
                                    || purchase.b() != 1
                    );

                    // A matching purchase ends the flow with PurchaseResultHandler kind 1 instead
                    // of starting a new purchase.
                    Function0 action = new PurchaseResultHandler(fragment, 1);

                    fragment.runOnUi(action);

                    return;
                }
            }

            // Reached when the list is empty or no purchase matched, so details are queried for
            // onProductDetailsResponse to launch the flow.
            QueryProductDetailsParamsBuilder paramsBuilder = new QueryProductDetailsParamsBuilder(15, false);

            ProductBuilder lButton = new ProductBuilder();

            lButton.productId = product;

            List<QueryProductParams> queryProductParamsList =
                    CollectionsKt.listOf(
                            new QueryProductParams(lButton)
                    );

            if (queryProductParamsList.isEmpty()) {

                throw new IllegalArgumentException(
                        "Product list cannot be empty."
                );
            }

            // Each entry adds "inapp", so for this single-product list the set has one element and
            // the same-type check passes.
            HashSet<String> hashSet = new HashSet<>();

            for (QueryProductParams product2 : queryProductParamsList) {

                Objects.requireNonNull(product2);

                hashSet.add("inapp");
            }

            if (hashSet.size() > 1) {

                throw new IllegalArgumentException(
                        "All products should be of the same product type."
                );
            }

            if ((paramsBuilder.products = B_2.t(queryProductParamsList)) == null) {

                throw new IllegalArgumentException(
                        "Product list must be set to a non empty list."
                );
            }

            QueryProductDetailsParams queryParams = new QueryProductDetailsParams(paramsBuilder);

            // The new listener carries the same fragment and product id, so the second stage works
            // on the same dialog and product.
            NonConsumablePurchaseListener listener =
                    new NonConsumablePurchaseListener(
                            fragment,
                            product
                    );

            fragment.getBillingClient().queryProductDetails(queryParams, listener);

        } else {

            Log.e(
                    "NonConsumablePurchase",
                    "Failed to query purchases: " + billingResult.debugMessage
            );

            // Kind 2 reports the failed purchases query, and no details query is sent.
            Function0 action = new FailureAction(
                    fragment,
                    billingResult,
                    2
            );

            fragment.runOnUi(action);
        }
    }
}
