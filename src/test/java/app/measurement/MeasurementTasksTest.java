/*
 * Runs measurement background tasks against a real ServiceContainer under Robolectric, with the
 * service replaced by the fake binder from MeasurementServiceProxyTest. The helpers create a
 * component, initialize it and register it in the container the tasks share. Each test checks what
 * a task hands its receiver or sends to the service under different consent, session and
 * connection states. Another test checks how chained tasks pass on results and failures.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;


import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;

import tasks.ContinuationRunner;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so each test starts with a fresh
     * container.
     */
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
        // The proxy is installed after initialize, so the client's calls go to the fake binder.
        client.service = new MeasurementServiceProxy(binder);
        container.client = client;
        return client;
    }

    @Test
    public void sessionIdReachesTheReceiverOnlyWithConsentAnOpenSessionAndAnId() {
        EventStore store = eventStore();
        PreferenceStore prefs = container.prefs;
        List<Object> received = new ArrayList<>();
        // A null result is recorded as null, so the four runs give exactly four entries.
        U_2 receiver = result -> received.add(result == null ? null : result.get("r"));
        // The first run has session 42 with activity just now, and it delivers 42.
        prefs.sessionId.set(42L);
        prefs.lastActivity.set(System.currentTimeMillis());
        new TaskRunner(store, 1, receiver).run();
        // A session id of 0 counts as no session.
        prefs.sessionId.set(0L);
        new TaskRunner(store, 1, receiver).run();
        prefs.sessionId.set(42L);
        // Last activity one second past the timeout means the session has expired.
        prefs.lastActivity.set(System.currentTimeMillis() - prefs.sessionTimeout - 1000L);
        new TaskRunner(store, 1, receiver).run();
        prefs.lastActivity.set(System.currentTimeMillis());
        // Denying analytics storage blocks the id even with a live session.
        prefs.consentSettings.states.putBoolean("ANALYTICS_STORAGE", false);
        new TaskRunner(store, 1, receiver).run();
        assertEquals(Arrays.asList(42L, null, null, null), received);
    }

    @Test
    public void instanceIdComesFromTheServiceOnlyWithConsentAndAlwaysReachesTheCaller() throws Exception {
        MeasurementServiceProxyTest.ServiceBinder binder = new MeasurementServiceProxyTest.ServiceBinder();
        ServiceClient client = client(binder);
        AppMetadata app = client.getAppMetadata(false);
        List<Object> received = new ArrayList<>();
        U_2 receiver = result -> received.add(result.get("r"));
        AtomicReference<Object> waiter = new AtomicReference<>();
        // The lock is taken before the thread starts, so any signal the task sends under the
        // waiter's lock can only come once wait has released it. The wait is capped at five
        // seconds.
        synchronized (waiter) {
            new Thread(new MeasurementTask(client, app, waiter, 4)).start();
            waiter.wait(5000);
        }
        new MeasurementTask(client, app, receiver, 5).run();
        // Once analytics storage is denied, the task neither calls the service nor stores an
        // instance id, and the receiver still gets null.
        container.prefs.consentSettings.states.putBoolean("ANALYTICS_STORAGE", false);
        new MeasurementTask(client, app, receiver, 5).run();
        assertNull(container.prefs.appInstanceIdPref.get());
        container.prefs.consentSettings.states.clear();
        // Without a service the caller still gets a null result instead of nothing.
        client.service = null;
        new MeasurementTask(client, app, receiver, 5).run();
        assertEquals(Arrays.asList("instance-1", "instance-1", null, null), Arrays.asList(waiter.get(), received.get(0), received.get(1), received.get(2)));

        BundleCallback status = new BundleCallback();
        status.rowId = 8L;
        client.service = new MeasurementServiceProxy(binder);
        new MeasurementTask(client, app, status, 3).run();
        // Only the first two fetches reach the service as code 11, and the status row id 8 goes
        // out as code 30.
        assertEquals(Arrays.asList("11 [" + app.packageName + "]", "11 [" + app.packageName + "]", "30 [" + app.packageName + ", 8]"), binder.calls);
    }

    @Test
    public void dmaConsentOfHigherPrecedenceIsStoredAndSentThroughTheClientsPath() {
        EventStore store = eventStore();
        MeasurementServiceProxyTest.ServiceBinder binder = new MeasurementServiceProxyTest.ServiceBinder();
        ServiceClient client = client(binder);
        Bundle defaults = new Bundle();
        defaults.putString("k", "defaults");
        // These defaults travel with the trigger-URI request; the log shows them as the bundle's k
        // value.
        container.prefs.bundleValue.set(defaults);
        SharedPreferences prefs = container.prefs.getSharedPreferences();

        // 30;1 is stored, then 40;0 is ignored and sends nothing, so the smaller first number
        // takes precedence. 20;1 later replaces 30;1.
        new TaskRunner(store, 2, DmaConsentSettings.fromString("30;1")).run();
        new TaskRunner(store, 2, DmaConsentSettings.fromString("40;0")).run();
        assertEquals("30;1", prefs.getString("dma_consent_settings", null));
        // Marking the client remote changes which request the consent change sends.
        client.remote = true;
        new TaskRunner(store, 2, DmaConsentSettings.fromString("20;1")).run();
        assertEquals("20;1", prefs.getString("dma_consent_settings", null));
        assertEquals("a local client gets the trigger-URI request, an old remote one the consent update",
                Arrays.asList("24 [" + app.getPackageName() + ", defaults]", "20 [" + app.getPackageName() + "]"), binder.calls);
    }

    @Test
    public void continuationsPassOnResultsAndFailuresAndQueuedTasksRunInOrder() {
        List<Object> order = new ArrayList<>();
        TaskImpl source = new TaskImpl();
        TaskImpl next = new TaskImpl();
        // The continuation returns a task of its own, so the dependent task completes only when
        // next does.
        ContinuationRunner chained = new ContinuationRunner(task -> next);
        source.setResult("first");
        new TaskRunner(source, 10, chained).run();
        chained.task.addOnSuccessListener(TaskExecutors.defaultExecutor, order::add);
        assertEquals("the dependent task waits for the returned one", List.of(), order);
        // Completing next releases second to the success listener, the first entry in the expected
        // order.
        next.setResult("second");
        // The failure listener receives the wrapped IOException, not the wrapper.
        ContinuationRunner failing = new ContinuationRunner(task -> { throw new TaskExecutionException(new java.io.IOException("io")); });
        new TaskRunner(source, 9, failing).run();
        failing.task.addOnFailureListener(TaskExecutors.defaultExecutor, e -> order.add(e.getClass().getSimpleName()));
        // A continuation that returns null fails its task with a NullPointerException.
        ContinuationRunner empty = new ContinuationRunner(task -> null);
        new TaskRunner(source, 10, empty).run();
        order.add(empty.task.getException().getClass().getSimpleName());

        UploadManager manager = new UploadManager();
        // Queued uploads run in the order they were submitted.
        new TaskRunner(manager, 8, (Runnable) () -> order.add("upload 1")).run();
        new TaskRunner(manager, 8, (Runnable) () -> order.add("upload 2")).run();
        assertEquals(Arrays.asList("second", "IOException", "NullPointerException", "upload 1", "upload 2"), order);
    }

    @Test
    public void sessionStatsRejectsBadValuesAndCopiesWithChanges() {
        // withTimestamp replaces only eventTime, so lastEventTime 3, currentTimestamp 8 and the
        // enabled flag carry over.
        SessionStats stats = new SessionStats("app", "ev", 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, true);
        SessionStats moved = stats.withTimestamp(40L), denied = stats.withConsent(70L, 80L, false);
        assertEquals(Arrays.asList(40L, 3L, 8L, true), Arrays.asList(moved.eventTime, moved.lastEventTime, moved.currentTimestamp, moved.enabled));
        // withConsent sets lastTimestamp 70 and currentTimestamp 80 and leaves eventTime at 4. A
        // false consent is kept as null, while true stays true.
        assertEquals(Arrays.asList(70L, 80L, null, 4L), Arrays.asList(denied.lastTimestamp, denied.currentTimestamp, denied.enabled, denied.eventTime));
        assertEquals(true, stats.withConsent(null, null, true).enabled);
        // An empty event name, a negative third argument or a negative seventh argument is
        // rejected.
        for (Object[] bad : new Object[][] {{"", 0L, 0L}, {"ev", -1L, 0L}, {"ev", 0L, -1L}}) {
            try {
                new SessionStats("app", (String) bad[0], (long) bad[1], 0L, 0L, 0L, (long) bad[2], null, null, null, null);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
