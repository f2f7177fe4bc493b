package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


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
