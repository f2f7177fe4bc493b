package com.norderex.calculator.activities;

import app.ads.AppOpenAdManager;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.O_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import premium.billing.PremiumPreferences;

import coroutines.AuditEvent;

import h.BaseCompatActivity;

import lazy.LazyValue;

import app.calculator.ui.ObjectProvider;
import ui.SplashAdCallback;
import app.calculator.ui.SplashStartTask;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseCompatActivity {
    public final LazyValue premiumStatus = new LazyValue(new ObjectProvider(this, 1));

    /**
     * When isShowingAppOpen is true, MainActivity is not started; the splash always finishes.
     */
    public static final void openMainAndFinish(SplashActivity splashActivity, boolean isShowingAppOpen) {
        if (!isShowingAppOpen) {
            splashActivity.startActivity(new Intent(splashActivity, (Class<?>) MainActivity.class));
        }
        splashActivity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout frameLayout = (FrameLayout) getLayoutInflater().inflate(2131492895, null, false);
        if (frameLayout == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(frameLayout);
        // CalculatorApp sets this extra when it brings the splash up for an app-open ad.
        boolean booleanExtra = getIntent().getBooleanExtra("move_task_to_front", false);
        // Normal launch: log the event and run the start-up task in this activity's lifecycle
        // scope.
        if (!booleanExtra) {
            Analytics.getInstance().logEvent("reach_shanpin", null);
            s_2 scope = O_2.d(this);
            SplashStartTask block = new SplashStartTask(this, booleanExtra, null);
            AuditEvent.launch(scope, null, new q_2(scope, block, null), 3);
            return;
        }
        // Premium users get no ad, and the splash just finishes.
        if (((PremiumPreferences) this.premiumStatus.getValue()).isPremiumActive()) {
            openMainAndFinish(this, booleanExtra);
            return;
        }
        AppOpenAdManager.instance.showAdIfReady(this, new SplashAdCallback(booleanExtra, this));
    }
}
