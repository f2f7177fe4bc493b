/*
 * Entry screen with two paths, chosen by the move_task_to_front extra. Without the extra, it logs
 * an event and hands control to SplashLaunchCoroutine once created. With it, premium users leave
 * at once, and others go through AppOpenAdManager.showAdIfReady with a SplashStartTask.
 */
package com.norderex.calculator.activities;

import com.norderex.calculator.R;

import app.ads.AppOpenAdManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import premium.billing.PremiumPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.calculator.ui.ObjectProvider;
import app.calculator.ui.SplashLaunchCoroutine;
import app.calculator.ui.SplashStartTask;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public static int classInitMarker;
    public final Lazy premiumStatus = LazyKt.lazy(new ObjectProvider(this, 1));

    /**
     * Finishes the splash in every case but opens MainActivity only when the flag is false. With
     * the flag true, the user returns to the existing task instead of a new MainActivity.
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
        FrameLayout frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (frameLayout == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(frameLayout);
        // CalculatorApp.onStart sets this extra to true when reopening the app; a normal launch
        // leaves it false.
        boolean booleanExtra = getIntent().getBooleanExtra("move_task_to_front", false);
        if (!booleanExtra) {
            X2.a_2.a().logEvent("reach_shanpin", null);
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new SplashLaunchCoroutine(this, booleanExtra, null));
            return;
        }
        // Premium users skip the ad. Because booleanExtra is true on this path, openMainAndFinish
        // only finishes the splash.
        if (((PremiumPreferences) this.premiumStatus.getValue()).isPremiumActive()) {
            openMainAndFinish(this, booleanExtra);
            return;
        }
        AppOpenAdManager.wakeUpManager.showAdIfReady(this, new SplashStartTask(booleanExtra, this));
    }
}
