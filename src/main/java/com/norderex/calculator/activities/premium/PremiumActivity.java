/*
 * Shows the remove-ads screen. The premium state is read once from preferences into isPremium and
 * shown on the lifetime button. One PremiumClickHandler serves the close, lifetime and restore
 * buttons, and back presses go to MainActivityCallback mode 2. Other code sets isPremium and calls
 * updatePremiumState to refresh the label.
 */
package com.norderex.calculator.activities.premium;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.calculator.ui.MainActivityCallback;
import app.calculator.ui.ObjectProvider;

import com.norderex.calculator.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import premium.billing.PremiumClickHandler;
import premium.billing.PremiumPreferences;

/** The remove-ads screen: buy the lifetime item or restore it. */
public final class PremiumActivity extends AppCompatActivity {
    public static int classInitMarker;
    /**
     * Provided by ObjectProvider mode 2 and created on first getValue.
     */
    public final Lazy premiumPrefs = LazyKt.lazy(new ObjectProvider(this, 2));
    /**
     * What the button label reflects; it is set from preferences in onCreate and by a successful
     * restore.
     */
    public boolean isPremium;

    /**
     * Looks the button up on each call, so it needs the content view to be set first.
     */
    public static void updatePremiumState(PremiumActivity activity) {
        Button button = activity.findViewById(R.id.lifetimePurchaseButton);
        button.setText(activity.isPremium ? R.string.premium_active : R.string.premium_lifetime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Read before updatePremiumState, which depends on this value.
        isPremium = ((PremiumPreferences) premiumPrefs.getValue()).isPremiumActive();
        updatePremiumState(this);
        // A single handler is shared by all three buttons.
        PremiumClickHandler clickHandler = new PremiumClickHandler(this, 0);
        findViewById(R.id.closeButton).setOnClickListener(clickHandler);
        findViewById(R.id.lifetimePurchaseButton).setOnClickListener(clickHandler);
        findViewById(R.id.restorePurchaseButton).setOnClickListener(clickHandler);
        MainActivityCallback onBack = new MainActivityCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke(this);
            }
        });
    }
}
