/*
 * Runs the splash screen's start-up as a resumable coroutine state machine. On the first pass
 * (label 0) a premium user is sent straight to the main screen. Anyone else starts a splash ad
 * load, and the coroutine suspends. When it is resumed (label 1), the ad is shown if ready, and
 * SplashStartTask carries on afterwards. The activity and the boolean are copied into each new
 * instance that create makes.
 */
package app.calculator.ui;

import app.ads.AppOpenAdManager;

import com.norderex.calculator.activities.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuationImpl;

import premium.billing.PremiumPreferences;

/**
 * The splash's start-up: a premium user goes straight on; otherwise it waits until the splash ad
 * has loaded or failed (CompletionTask resumes it), then shows it, and SplashStartTask mode 1 goes on.
 */
public final class SplashLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The splash screen that drives the premium check, the ad load and the later navigation.
     */
    public final SplashActivity activity;
    public final boolean value;
    /**
     * The resume point: 0 before the first run, 1 once suspended on the ad load; any other value
     * throws.
     */
    public int label;

    public SplashLaunchCoroutine(SplashActivity splashActivity, boolean value, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it from label 0.
        return ((SplashLaunchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashLaunchCoroutine(this.activity, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SplashActivity splashActivity = this.activity;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A premium user skips the ad entirely, so no continuation is created and label
                // stays 0.
                if (((PremiumPreferences) splashActivity.premiumStatus.getValue()).isPremiumActive()) {
                    SplashActivity.openMainAndFinish(splashActivity, this.value);
                    return Unit.INSTANCE;
                }
                // Set before suspending, so a resume enters case 1 instead of repeating the
                // premium check and the load.
                this.label = 1;
                CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                continuation.initCancellability();
                // All three CompletionTasks (modes 0, 1 and 2) share one continuation, so
                // whichever outcome reports first resumes the coroutine.
                AppOpenAdManager.splashManager.loadAd(splashActivity, new CompletionTask(continuation, 0),
                        new CompletionTask(continuation, 1), new CompletionTask(continuation, 2));
                Object result = continuation.getResult();
                // If an outcome already arrived during loadAd, getResult does not return the
                // suspended marker, and the code falls through to show the ad at once.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both straight from case 0 and after a resume from case 1.
        AppOpenAdManager.splashManager.showAdIfReady(splashActivity, new SplashStartTask(splashActivity, this.value));
        return Unit.INSTANCE;
    }
}
