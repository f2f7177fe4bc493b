package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import interception.EventInterceptor;
import tasks.ContinuationRunner;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementTasksTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ServiceContainer container = new ServiceContainer(app);

    EventStore eventStore() {
        EventStore store = new EventStore(container);
        store.initialize();
        container.eventStore = store;
        return store;
    }

    ServiceClient client(MeasurementServiceProxyTest.ServiceBinder binder) {
        ServiceClient client = new ServiceClient(container);
        client.initialize();
        client.service = binder == null ? null : new MeasurementServiceProxy(binder);
        container.client = client;
        return client;
    }

    @Test
    public void sessionIdReachesTheReceiverOnlyWithConsentAnOpenSessionAndAnId() {
        EventStore store = eventStore();
        PreferenceStore prefs = container.prefs;
        List<Object> received = new ArrayList<>();
        U_2 receiver = result -> received.add(result == null ? null : result.get("r"));
        prefs.sessionId.set(42L);
        prefs.lastActivity.set(System.currentTimeMillis());
        new TaskRunner(store, 1, receiver).run();
        prefs.sessionId.set(0L);
        new TaskRunner(store, 1, receiver).run();
        prefs.sessionId.set(42L);
        prefs.lastActivity.set(System.currentTimeMillis() - prefs.sessionTimeout - 1000L);
        new TaskRunner(store, 1, receiver).run();
        prefs.lastActivity.set(System.currentTimeMillis());
        prefs.consentSettings.states.putBoolean("ANALYTICS_STORAGE", false);
        new TaskRunner(store, 1, receiver).run();
        assertEquals(Arrays.asList(42L, null, null, null), received);
    }

    @Test
    public void dmaConsentOfHigherPrecedenceIsStoredAndSentThroughTheClientsPath() {
        EventStore store = eventStore();
        MeasurementServiceProxyTest.ServiceBinder binder = new MeasurementServiceProxyTest.ServiceBinder();
        ServiceClient client = client(binder);
        Bundle defaults = new Bundle();
        defaults.putString("k", "defaults");
        container.prefs.bundleValue.set(defaults);
        SharedPreferences prefs = container.prefs.getSharedPreferences();

        new TaskRunner(store, 2, DmaConsentSettings.fromString("30;1")).run();
        new TaskRunner(store, 2, DmaConsentSettings.fromString("40;0")).run();
        assertEquals("30;1", prefs.getString("dma_consent_settings", null));
        client.remote = true;
        new TaskRunner(store, 2, DmaConsentSettings.fromString("20;1")).run();
        assertEquals("20;1", prefs.getString("dma_consent_settings", null));
        assertEquals("a local client gets the trigger-URI request, an old remote one the consent update",
                Arrays.asList("24 [" + app.getPackageName() + ", defaults]", "20 [" + app.getPackageName() + "]"), binder.calls);
    }

    @Test
    public void clientCasesSendTheScreenReconnectOnceAndKeepOneInterceptor() {
        MeasurementServiceProxyTest.ServiceBinder binder = new MeasurementServiceProxyTest.ServiceBinder();
        ServiceClient client = client(binder);
        new TaskRunner(new ScreenInfo(7L, "Main", "MainActivity"), 4, client).run();
        new TaskRunner(null, 4, client).run();
        assertEquals(Arrays.asList("10 [7, Main, MainActivity, " + app.getPackageName() + "]", "10 [0, null, null, " + app.getPackageName() + "]"), binder.calls);

        ServiceConnectionHandler connection = new ServiceConnectionHandler(client);
        new TaskRunner(null, 6, connection).run();
        new TaskRunner(null, 6, connection).run();
        assertEquals(Arrays.asList(null, 1), Arrays.asList(client.service, client.connectAttempts));

        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.t = container;
        EventStore store = eventStore();
        EventInterceptor first = new EventInterceptor() {};
        new TaskRunner(first, 5, service).run();
        new TaskRunner(first, 5, service).run();
        try {
            new TaskRunner(new EventInterceptor() {}, 5, service).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertSame(first, store.eventInterceptor);
    }

    @Test
    public void continuationsPassOnResultsAndFailuresAndQueuedTasksRunInOrder() {
        List<Object> order = new ArrayList<>();
        TaskImpl source = new TaskImpl();
        TaskImpl next = new TaskImpl();
        ContinuationRunner chained = new ContinuationRunner(task -> next);
        source.setResult("first");
        new TaskRunner(source, 10, chained).run();
        chained.task.addOnSuccessListener(TaskExecutors.defaultExecutor, order::add);
        assertEquals("the dependent task waits for the returned one", List.of(), order);
        next.setResult("second");
        ContinuationRunner failing = new ContinuationRunner(task -> { throw new TaskExecutionException(new java.io.IOException("io")); });
        new TaskRunner(source, 9, failing).run();
        failing.task.addOnFailureListener(TaskExecutors.defaultExecutor, e -> order.add(e.getClass().getSimpleName()));
        ContinuationRunner empty = new ContinuationRunner(task -> null);
        new TaskRunner(source, 10, empty).run();
        order.add(empty.task.getException().getClass().getSimpleName());
        TaskImpl canceled = new TaskImpl();
        canceled.cancel();
        ContinuationRunner skipped = new ContinuationRunner(task -> { order.add("ran"); return null; });
        new TaskRunner(canceled, 9, skipped).run();
        order.add(skipped.task.canceled);

        UploadManager manager = new UploadManager();
        new TaskRunner(manager, 8, (Runnable) () -> order.add("upload 1")).run();
        new TaskRunner(manager, 8, (Runnable) () -> order.add("upload 2")).run();
        assertEquals(Arrays.asList("second", "IOException", "NullPointerException", true, "upload 1", "upload 2"), order);
    }

    @Test
    public void sessionStatsRejectsBadValuesAndCopiesWithChanges() {
        SessionStats stats = new SessionStats("app", "ev", 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, true);
        SessionStats moved = stats.withTimestamp(40L);
        assertEquals(Arrays.asList(40L, 3L, 8L, true), Arrays.asList(moved.eventTime, moved.lastEventTime, moved.currentTimestamp, moved.enabled));
        SessionStats denied = stats.withConsent(70L, 80L, false);
        assertEquals(Arrays.asList(70L, 80L, null, 4L), Arrays.asList(denied.lastTimestamp, denied.currentTimestamp, denied.enabled, denied.eventTime));
        assertEquals(Boolean.TRUE, stats.withConsent(null, null, true).enabled);
        assertEquals(0L, new SessionStats("app", "ev", 9L).totalCount);
        for (Runnable bad : new Runnable[] {
                () -> new SessionStats("", "ev", 1L), () -> new SessionStats("app", null, 1L),
                () -> new SessionStats("app", "ev", -1L, 0L, 0L, 0L, 0L, null, null, null, null),
                () -> new SessionStats("app", "ev", 0L, 0L, 0L, 0L, -1L, null, null, null, null)}) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void configFlagsLandInTheResultAndWakeTheWaiter() throws Exception {
        EventStore store = eventStore();
        container.appInfo.appId = "app";
        container.config.values.put("app/booleanFlag", true);
        container.config.values.put("app/longFlag", 5L);
        List<Object> results = new ArrayList<>();
        for (int type = 2; type <= 6; type++) {
            AtomicReference<Object> result = new AtomicReference<>();
            Thread worker = new Thread(new ServiceTask(store, result, type));
            synchronized (result) {
                worker.start();
                result.wait(5000);
            }
            results.add(result.get());
        }
        assertEquals(Arrays.asList(true, "", 5L, 0, 0.0), results);
    }

    @Test
    public void onlyTheTcfStringSchedulesTheDebouncedUpdate() {
        EventStore store = eventStore();
        List<String> runs = new ArrayList<>();
        store.debouncer = new Debouncer(() -> runs.add("tcf"));
        TcfPrefsListener listener = new TcfPrefsListener();
        listener.owner = store;
        SharedPreferences prefs = app.getSharedPreferences("tcf", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(listener);
        prefs.edit().putString("IABTCF_gdprApplies", "1").commit();
        prefs.edit().putString("IABTCF_TCString", "a").commit();
        prefs.edit().putString("IABTCF_TCString", "b").commit();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), runs);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("a burst of writes runs once", List.of("tcf"), runs);
    }
}
