/*
 * A Kotlin suspend lambda with no suspension points that starts the mobile ads SDK through the
 * AdsSettingsManager singleton and then sets the request configuration to a fixed test device
 * list. invoke builds a fresh copy through create and runs invokeSuspend on it. Setup is guarded
 * by initLock and has three outcomes: a call made during setup only queues its listener, a call
 * made after setup only reads adapter statuses, and otherwise the call marks setup as running and
 * does the work under settingsLock. The test device configuration is swapped in whatever the
 * outcome.
 */
package app.ads;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import kotlinx.coroutines.CoroutineScope;

import common.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.h8;
import com.norderex.calculator.CalculatorApp;

import java.util.ArrayList;
import java.util.List;

import adsapi.AdRequestConfiguration;

import kotlin.jvm.functions.Function2;

import adsclient.AdsFlags;
import adsclient.AdsSettingsManager;
import adsclient.InitRunnable;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CalculatorApp app;

    public MobileAdsInitializer(CalculatorApp calculatorApp, Continuation continuation) {
        super(2, continuation);
        this.app = calculatorApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance made by create, passing Unit as the resume value.
        return ((MobileAdsInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobileAdsInitializer(this.app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of running the body.
        ResultKt.throwOnFailure(obj);
        CalculatorApp calculatorApp = this.app;
        AdsInitListener onInitializationCompleteListener = new AdsInitListener();
        AdsSettingsManager eventType = AdsSettingsManager.getInstance();
        Object obj2 = eventType.initLock;
        initialization:
        {
            synchronized (obj2) {
                if (eventType.isInitializing) {
                    // Setup is already running, so the listener only waits to be told when it
                    // ends.
                    eventType.initListeners.add(onInitializationCompleteListener);
                    break initialization;
                }
                if (eventType.isInitialized) {
                    synchronized (eventType.settingsLock) {
                        Preconditions.checkState("MobileAds.initialize() must be called prior to getting initialization status.", eventType.client != null);
                        try {
                            // The statuses read here are dropped; a RemoteException is only
                            // logged, and the method goes on to set the test devices.
                            AdsSettingsManager.toInitializationStatus(eventType.client.getAdapterStatuses());
                        } catch (RemoteException unused) {
                            AdsLog.warn("Unable to get Initialization status.");
                        }
                    }
                    break initialization;
                }
                // The flag and the listener are set under the same lock, so a call that arrives
                // next sees isInitializing and only adds its listener.
                eventType.isInitializing = true;
                eventType.initListeners.add(onInitializationCompleteListener);
            }
            if (calculatorApp == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (eventType.settingsLock) {
                try {
                    // If any of these client calls throws RemoteException, the error is logged and
                    // the code still goes on to start setup below.
                    eventType.ensureClient(calculatorApp);
                    eventType.client.registerInitListener(new cm(eventType, 1));
                    eventType.client.registerAdapterCreator(new Oa());
                    eventType.requestConfiguration.getClass();
                    eventType.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                K7.a(calculatorApp);
                // The first flag pair runs setup on the background executor with InitRunnable kind
                // 0, the second on the worker executor with kind 1, and when neither pair holds it
                // runs at once on the calling thread. Both pairs share the K7.ya flag.
                if (((Boolean) h8.a.p()).booleanValue() && ((Boolean) AdsFlags.instance.flagStore.get(K7.ya)).booleanValue()) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.backgroundExecutor.execute(new InitRunnable(eventType, calculatorApp, 0));
                } else if (((Boolean) h8.b.p()).booleanValue() && ((Boolean) AdsFlags.instance.flagStore.get(K7.ya)).booleanValue()) {
                    AdsExecutors.workerExecutor.execute(new InitRunnable(eventType, calculatorApp, 1));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    eventType.runInitialization(calculatorApp);
                }
            }
        }
        // Register the test device for ad requests.
        ArrayList arrayList = new ArrayList();
        List testDeviceList = CollectionsKt.listOf("YOUR_TEST_DEVICE_ID");
        arrayList.clear();
        arrayList.addAll(testDeviceList);
        AdRequestConfiguration requestConfiguration = new AdRequestConfiguration(arrayList);
        AdsSettingsManager settings = AdsSettingsManager.getInstance();
        settings.getClass();
        synchronized (settings.settingsLock) {
            AdRequestConfiguration previousConfiguration = settings.requestConfiguration;
            // The swap happens under settingsLock, so a reader that holds the lock sees either the
            // whole old configuration or the whole new one.
            settings.requestConfiguration = requestConfiguration;
            if (settings.client != null) {
                previousConfiguration.getClass();
            }
        }
        // With no suspension point, the coroutine always ends here on its first run.
        return Unit.INSTANCE;
    }
}
