/*
 * Runs the premium purchase screen against BillingConnection, whose static fields hold the owned
 * purchases and the response code each billing stage returns. resetStore runs before each test and
 * is also called directly when one test opens the screen several times. Each test then checks the
 * logged event names, the latest toast, the isPremium field, the persisted premium flag, the
 * button text, and that the dialog fragment tagged for the operation is gone.
 */
package com.norderex.calculator.activities.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.norderex.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import billingclient.BillingConnection;
import premium.billing.PremiumPreferences;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private static final String LIFETIME = "calculator_iap_lifetime";
    /**
     * The list is taken once from X2.a_2.a() and only cleared, never replaced, so the assertions
     * read the same list the screen appends to.
     */
    private final List<String> events = X2.a_2.a().events;
    private PremiumActivity activity;

    @Before
    public void resetStore() {
        // These fields are static and outlive each test, so they are reset here.
        BillingConnection.owned.clear();
        BillingConnection.setupCode = BillingConnection.purchasesCode = 0;
        BillingConnection.detailsCode = BillingConnection.launchCode = 0;
        // With these defaults every stage returns 0 except the purchase flow. Its 1 leads to the
        // cancelled-purchase path, as the first test shows.
        BillingConnection.flowCode = 1;
        events.clear();
    }

    private void open() {
        activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the whole flow has ended
        // before any assertion.
        ShadowLooper.idleMainLooper();
    }

    private boolean prefsPremium() {
        // A new PremiumPreferences reads what was persisted, separately from the activity's
        // isPremium field.
        return new PremiumPreferences(activity).isPremiumActive();
    }

    private void assertDialogGone(String tag) {
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /**
     * toast is a string resource id, compared with the text of the latest toast.
     */
    private void assertPremiumOnScreen(int toast) {
        assertTrue(activity.isPremium);
        assertTrue(prefsPremium());
        assertEquals(activity.getString(R.string.premium_active),
                ((Button) activity.findViewById(R.id.lifetimePurchaseButton)).getText().toString());
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyCancelledByTheStoreLeavesTheUserUnpaid() {
        open();
        click(R.id.lifetimePurchaseButton);
        assertEquals(List.of("click_purchase_button", "cancel_purchase"), events);
        assertEquals(activity.getString(R.string.purchase_cancelled_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isPremium);
        assertFalse(prefsPremium());
        assertDialogGone("lifetime_purchase");
    }

    @Test
    public void buyAcceptedByTheStoreIsAcknowledgedAndMakesTheUserPremium() {
        // With flowCode 0 the flow succeeds. The test expects exactly one owned purchase, and it
        // is acknowledged.
        BillingConnection.flowCode = 0;
        open();
        click(R.id.lifetimePurchaseButton);
        assertEquals(1, BillingConnection.owned.size());
        assertTrue(BillingConnection.owned.get(0).acknowledged);
        assertPremiumOnScreen(R.string.purchase_successful_message);
        assertDialogGone("lifetime_purchase");
    }

    @Test
    public void alreadyOwnedMakesTheUserPremiumWithoutANewFlow() {
        // An acknowledged purchase is already owned. The list stays at one after the click, so no
        // new purchase is added.
        BillingConnection.owned.add(new Purchase(LIFETIME, 1, "owned", true));
        open();
        click(R.id.lifetimePurchaseButton);
        assertEquals(1, BillingConnection.owned.size());
        assertPremiumOnScreen(R.string.purchase_successful_message);
    }

    @Test
    public void restoreDeliversTheStorePurchasesAndGrantsPremiumOnlyForTheLifetimeItem() {
        open();
        click(R.id.restorePurchaseButton);
        assertEquals(List.of("restore_purchase"), events);
        assertEquals(activity.getString(R.string.restore_none_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isPremium);
        assertFalse(prefsPremium());
        assertDialogGone("restore_purchase");

        // Owned but not acknowledged: restore acknowledges it and grants premium.
        BillingConnection.owned.add(new Purchase(LIFETIME, 1, "owned", false));
        click(R.id.restorePurchaseButton);
        assertTrue(BillingConnection.owned.get(0).acknowledged);
        assertPremiumOnScreen(R.string.restore_successful_message);
        assertDialogGone("restore_purchase");
    }

    @Test
    public void billingUnavailableShowsItsMessageAndClosesTheDialog() {
        // setupCode 3 leads to the billing-unavailable message.
        BillingConnection.setupCode = 3;
        open();
        click(R.id.lifetimePurchaseButton);
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isPremium);
        assertDialogGone("lifetime_purchase");
    }

    @Test
    public void closeButtonAndBackLogAndFinish() {
        open();
        click(R.id.closeButton);
        // Close and back each log purchase_close. The events list isn't cleared between the two
        // opens, so the second check sees two entries.
        assertEquals(List.of("purchase_close"), events);
        assertTrue(activity.isFinishing());
        open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(List.of("purchase_close", "purchase_close"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failingQueriesAndLaunchReachTheFailureMessageAndCloseTheDialog() {
        String[] messages = {"Failed to query purchases: ", "Failed to query product details: ",
                "Failed to launch billing flow: "};
        // Each round makes one stage return 6, and resetStore puts the others back to their
        // defaults. The toast is that stage's prefix plus "Billing response 6".
        for (int step = 0; step < 3; step++) {
            resetStore();
            if (step == 0) BillingConnection.purchasesCode = 6;
            if (step == 1) BillingConnection.detailsCode = 6;
            if (step == 2) BillingConnection.launchCode = 6;
            open();
            click(R.id.lifetimePurchaseButton);
            assertEquals(messages[step] + "Billing response 6", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isPremium);
            assertDialogGone("lifetime_purchase");
        }
    }
}
