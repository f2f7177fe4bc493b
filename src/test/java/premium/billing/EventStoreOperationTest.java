/*
 * Runs PurchaseEventOperation against a SQLite database whose tables are created before each test,
 * then checks the outcome in those tables and in the returned objects. store builds an n1.h_2 over
 * that database with lambdas fixed to 5000L and "com.example.app", so clock and name values in the
 * results are known. The three tests use different constructor forms: one schedules and reads back
 * events, one stores an event that doesn't fit and builds metrics from drop counts, one passes a
 * finished, failed or cancelled input on.
 */
package premium.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The datatransport event-store cases of PurchaseEventOperation on a database made here. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreOperationTest {
    private SQLiteDatabase db;
    private final List<Object[]> scheduled = new ArrayList<>();

    @Before
    public void createTables() {
        // A null path gives a database held only in memory, so each test starts from empty tables.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, next_request_ms INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER,"
                + " payload_encoding TEXT, payload BLOB, code INTEGER, num_attempts INTEGER, inline BOOLEAN, product_id INTEGER,"
                + " pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        // One row holding 1000, which the metrics test expects back as the start of its window.
        db.execSQL("INSERT INTO global_log_event_state VALUES (1000)");
    }

    private n1.h_2 store(long maxSize) {
        // maxSize is passed first to n1.a_2, with 4 beside it. The two lambdas supply 5000L and
        // "com.example.app", which the metrics test expects back.
        return new n1.h_2(db, new n1.a_2(maxSize, 4), () -> 5000L, () -> "com.example.app");
    }

    /**
     * Fills the builder with the name, a "json" encoded payload, 11 and 22, the given code and one
     * k=v map entry. The first test expects one event_metadata row per stored event.
     */
    private static g1.i event(String name, byte[] payload, Integer code) {
        g1.h_2 builder = new g1.h_2();
        builder.a = name;
        builder.c = new g1.m_2(new d1.b_2("json"), payload);
        builder.d = 11L;
        builder.e = 22L;
        builder.b = code;
        builder.f = new HashMap<>(Collections.singletonMap("k", "v"));
        return builder.b();
    }

    @Test
    public void scheduledEventsAreStoredInChunksAndReadBackWhole() {
        // 10485760 is 10 × 1024 × 1024, large enough that neither event is dropped here.
        n1.h_2 store = store(10485760L);
        g1.k_2 context = new g1.k_2("cct", new byte[]{1, 2}, 1);
        // The lambda records the three arguments of each schedule call instead of scheduling work.
        l1.a_2 scheduler = new l1.a_2((ctx, attempt, force) -> scheduled.add(new Object[]{ctx, attempt, force}), store);
        byte[] big = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

        // The two payloads together take three event_payloads rows, so the 10-byte one is stored
        // in more than one chunk.
        new PurchaseEventOperation(scheduler, context, event("big", big, 7), 0).b();
        new PurchaseEventOperation(scheduler, context, event("small", new byte[]{9}, null), 0).b();

        assertEquals(2, scheduled.size());
        assertEquals(context, scheduled.get(1)[0]);
        // The second call gets the same context, 1 and false.
        assertEquals(1, scheduled.get(1)[1]);
        assertEquals(false, scheduled.get(1)[2]);
        // Both events share one transport_contexts row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "event_metadata"));

        ArrayList loaded = new ArrayList();
        // ORDER BY _id keeps insertion order, so "big" is read first.
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline,"
                + " product_id, pseudonymous_id, experiment_ids_clear_blob, experiment_ids_encrypted_blob FROM events ORDER BY _id", null);
        // Reading back joins the chunks into the original 10 bytes, keeps code 7 and value 22 on
        // the first event, and keeps the null code on the second.
        new PurchaseEventOperation(store, loaded, context, 4).apply(cursor);
        assertEquals(2, loaded.size());
        g1.i first = ((n1.b_2) loaded.get(0)).c;
        assertEquals("big", first.a);
        assertArrayEquals(big, first.c.b);
        assertEquals("json", first.c.a.a);
        assertEquals(Integer.valueOf(7), first.b);
        assertEquals(22L, first.e);
        g1.i second = ((n1.b_2) loaded.get(1)).c;
        assertArrayEquals(new byte[]{9}, second.c.b);
        assertEquals(null, second.b);
        assertEquals(context, ((n1.b_2) loaded.get(1)).b);
    }

    @Test
    public void fullStoreDropsTheEventAndMetricsReportEachReason() {
        // maxSize 1 leaves no room: the store call is expected to return -1L and write no events
        // row.
        n1.h_2 store = store(1L);
        g1.k_2 context = new g1.k_2("cct", null, 0);
        assertEquals(-1L, store.c(new PurchaseEventOperation(store, event("logA", new byte[]{1}, null), context, 3)));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events"));
        // The expected mapping after these two rows: the rejected insert left a logA count of 1
        // that reads as CACHE_FULL, and reason 3 reads as PAYLOAD_TOO_BIG. logB's reason 9 reads
        // as REASON_UNKNOWN.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('logA', 3, 4), ('logB', 9, 5)");

        HashMap bySource = new HashMap();
        Cursor cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null);
        j1.a_2 metrics = (j1.a_2) new PurchaseEventOperation(store, bySource, new U0.h_2(), 5).apply(cursor);

        HashMap<String, List<j1.d_2>> sources = new HashMap<>();
        // Indexes each source's reason list by its name, so the order of sources doesn't matter.
        for (Object o : metrics.b) {
            sources.put(((j1.e_2) o).a, ((j1.e_2) o).b);
        }
        assertEquals(j1.c_2.CACHE_FULL, sources.get("logA").get(0).b);
        assertEquals(1L, sources.get("logA").get(0).a);
        assertEquals(j1.c_2.PAYLOAD_TOO_BIG, sources.get("logA").get(1).b);
        assertEquals(j1.c_2.REASON_UNKNOWN, sources.get("logB").get(0).b);
        assertEquals(5L, sources.get("logB").get(0).a);
        // The window runs from the stored 1000 to the clock's 5000, and the name comes from the
        // store's lambda.
        assertEquals(1000L, metrics.a.a);
        assertEquals(5000L, metrics.a.b);
        assertEquals(n1.a_2.f.a, metrics.c.a.b);
        assertEquals(true, metrics.c.a.a > 0);
        assertEquals("com.example.app", metrics.d);
    }

    @Test
    public void theContinuationPassesOnAResultOrAFailureAndACancelOnlyOnItsSecondCall() {
        l2.i source = new l2.i();
        l2.o_2 done = new l2.o_2();
        done.m("r");
        // The finished value "r" and, below, the failure with message "x" are both passed through
        // to the first constructor argument.
        new PurchaseEventOperation(source, new AtomicBoolean(), null, 0).h(done);
        assertEquals("r", source.a.f());
        l2.i failing = new l2.i();
        l2.o_2 failed = new l2.o_2();
        failed.setException(new IllegalStateException("x"));
        new PurchaseEventOperation(failing, new AtomicBoolean(), null, 0).h(failed);
        assertEquals("x", failing.a.e().getMessage());

        l2.i waiting = new l2.i();
        l2.a_2 inner = new l2.a_2();
        inner.t = new l2.o_2();
        l2.a_2 outer = new l2.a_2();
        outer.t = inner;
        l2.o_2 cancelled = new l2.o_2();
        cancelled.cancel();
        // outer wraps inner. With a cancelled input, the first h call leaves inner's object
        // incomplete and the second completes it. The waiting object is never completed.
        PurchaseEventOperation continuation = new PurchaseEventOperation(waiting, new AtomicBoolean(), outer, 0);
        continuation.h(cancelled);
        assertFalse(((l2.o_2) inner.t).complete);
        continuation.h(cancelled);
        assertTrue(((l2.o_2) inner.t).complete);
        assertFalse(waiting.a.complete);
    }
}
