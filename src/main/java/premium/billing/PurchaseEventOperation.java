/*
 * Serves several callback interfaces from one class. Three untyped slots hold different objects
 * depending on the method and kind. The method a counts down purchase acknowledgements during
 * restore, then moves from in-app products to subscriptions and finally completes. apply, by kind,
 * writes an event into SQLite tables, reads events back with split payloads rejoined, or builds a
 * snapshot of dropped-event counts, a time window and database size. h passes a task outcome to a
 * completion source, and b logs an event, stores it with a kind 3 apply, then calls the uploader.
 */
package premium.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import i3.u0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.calculator.ui.ObjectProvider;
import callbacks.PurchasesQueryListener;

public final class PurchaseEventOperation implements b1.a_2, l2.b_2, o1.b_2, n1.f_2 {
    public final int kind;
    /**
     * Each method casts first, second and third itself, and what they hold depends on the entry
     * point and kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PurchaseEventOperation(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void a(billingclient.BillingResponse billingResult) {
        // Here first is the restore fragment, second the acknowledged purchase and third the
        // purchase type it was queried under.
        RestorePurchaseDialogFragment restorePurchaseDialogFragment = (RestorePurchaseDialogFragment) this.first;
        Purchase purchase = (Purchase) this.second;
        String str = (String) this.third;
        // The count is decremented before the zero test, so it tracks acknowledgements still
        // outstanding. The caller must have set it to the number started, or the transition below
        // fires early or never.
        restorePurchaseDialogFragment.pendingAcks--;
        // Response code 0 counts as success. A failure is only logged and still counts toward the
        // total, so the restore carries on.
        if (billingResult.responseCode == 0) {
            Log.d("RestorePurchase", "Successfully acknowledged purchase: " + purchase.a());
        } else {
            Log.e("RestorePurchase", "Failed to acknowledge purchase: " + billingResult.debugMessage);
        }
        // Once every acknowledgement is done, move on from in-app products to subscriptions, then finish
        if (restorePurchaseDialogFragment.pendingAcks == 0) {
            // Any type other than inapp, subs included, goes straight to complete.
            if (str.equals("inapp")) {
                restorePurchaseDialogFragment.requireBillingClient().f("subs", new PurchasesQueryListener(restorePurchaseDialogFragment, "subs"));
            } else {
                restorePurchaseDialogFragment.complete(new ObjectProvider(restorePurchaseDialogFragment, 3));
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        j1.c_2 cacheFull = j1.c_2.CACHE_FULL;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 3:
                {
                    // Stores an event; payloads larger than the configured blob size go to event_payloads in chunks
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    n1.h_2 store = (n1.h_2) first;
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Database size in bytes is page size times page count; for example, 4096-byte
                    // pages times 2500 pages gives 10,240,000 bytes.
                    long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    n1.a_2 config = store.w;
                    long maxSize = config.a;
                    g1.i event = (g1.i) second;
                    String transportName = event.a;
                    Long result;
                    // At or above the configured limit nothing is written. store.f is called with
                    // 1, the CACHE_FULL reason and the transport name, and -1 is returned in place
                    // of a row id.
                    if (dbSize >= maxSize) {
                        store.f(1L, cacheFull, transportName);
                        result = -1L;
                    } else {
                        g1.k_2 transportContext = (g1.k_2) third;
                        // A non-null id from the lookup is reused. Otherwise a transport_contexts
                        // row is inserted with next_request_ms 0, and its extras are added only
                        // when present.
                        Long existingContextId = n1.h_2.b(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.a);
                            values.put("priority", Integer.valueOf(q1.a_2.a(transportContext.c)));
                            values.put("next_request_ms", Integer.valueOf(0));
                            byte[] extras = transportContext.b;
                            if (extras != null) {
                                // Flag 0 is Base64.DEFAULT.
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        g1.m_2 payload = event.c;
                        byte[] bytes = payload.b;
                        int length = bytes.length;
                        int maxBlobSize = config.e;
                        boolean inline;
                        // A payload up to and including maxBlobSize stays in the events row. A
                        // larger one leaves an empty payload there and is split into
                        // event_payloads rows.
                        if (length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.d));
                        values.put("uptime_ms", Long.valueOf(event.e));
                        values.put("payload_encoding", payload.a.a);
                        values.put("code", event.b);
                        values.put("num_attempts", Integer.valueOf(0));
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? bytes : new byte[0]);
                        values.put("product_id", event.g);
                        values.put("pseudonymous_id", event.h);
                        values.put("experiment_ids_clear_blob", event.i);
                        values.put("experiment_ids_encrypted_blob", event.j);
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // Example: 2500 bytes with a limit of 1000 gives ceil(2.5) = 3 chunks,
                            // bytes 0-999, 1000-1999 and 2000-2499, numbered 1 to 3. The min stops
                            // the last chunk from running past the end.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                // sequence_num starts at 1, and the kind 4 reader orders by it to
                                // rebuild the payload in write order.
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row keyed by the new
                        // event id, and an empty map adds none.
                        for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    // Holds either the new events row id or -1, and is never null, since b unboxes
                    // it.
                    return result;
                }
            case 4:
                {
                    // Reads stored events, joining chunked payloads back together
                    Cursor cursor = (Cursor) o;
                    n1.h_2 store = (n1.h_2) first;
                    // Columns are read by position: 0 row id, 1 transport name, 2 and 3 into d and
                    // e, 4 encoding name, 5 inline bytes, 6 code, 7 inline flag, and 8 to 11
                    // optional fields. The query that made the cursor must keep this order.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Any non-zero stored value counts as inline.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        g1.h_2 builder = new g1.h_2();
                        builder.f = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A null transport name stops the whole read with an exception rather than
                        // skipping the row.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.a = transportName;
                        builder.d = cursor.getLong(2);
                        builder.e = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to the static n1.h_2.y, in both the
                            // inline and chunked branches.
                            d1.b_2 encoding = encodingName == null ? n1.h_2.y : new d1.b_2(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.c = new g1.m_2(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            d1.b_2 encoding = encodingName == null ? n1.h_2.y : new d1.b_2(encodingName);
                            // Ordering by sequence_num restores the order the chunks were written
                            // in. An event with no chunk rows gets an empty payload.
                            Cursor payloadCursor = store.a()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] payloadBytes;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                // The first pass sums the lengths so the result array is allocated
                                // once. For chunks of 1000, 1000 and 500 bytes the total is 2500,
                                // and the copy offsets are 0, 1000 and 2000.
                                int totalLength = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] blob = payloadCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                payloadBytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even if reading or copying throws.
                                payloadCursor.close();
                            }
                            builder.c = new g1.m_2(encoding, payloadBytes);
                        }
                        // A NULL in any of these optional columns leaves the matching builder
                        // field unset.
                        if (!cursor.isNull(6)) {
                            builder.b = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.g = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.h = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.i = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.j = cursor.getBlob(11);
                        }
                        g1.i event = builder.b();
                        g1.k_2 transportContext = (g1.k_2) third;
                        // Each rebuilt event is paired with its row id and the context from third,
                        // then added to the list in second. The method itself returns null.
                        n1.b_2 persistedEvent = new n1.b_2(eventId, transportContext, event);
                        ((ArrayList) second).add(persistedEvent);
                    }
                    return null;
                }
            default:
                {
                    // Collects dropped-event counts per log source together with storage metrics
                    Cursor cursor = (Cursor) o;
                    n1.h_2 store = (n1.h_2) first;
                    HashMap map;
                    while (true) {
                        boolean moveToNext = cursor.moveToNext();
                        // The HashMap in second groups entries by log source across all rows.
                        map = (HashMap) second;
                        if (!moveToNext) {
                            break;
                        }
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        j1.c_2 reason = j1.c_2.REASON_UNKNOWN;
                        // Code 0 and any code outside 1 to 6 become REASON_UNKNOWN, and an
                        // unmatched code is also passed to T2.b_2.w with a message.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = j1.c_2.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                                cacheFull = reason;
                            } else if (reasonCode == 3) {
                                reason = j1.c_2.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = j1.c_2.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = j1.c_2.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = j1.c_2.SERVER_ERROR;
                            } else {
                                T2.b_2.w(reasonCode, "SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                            }
                        }
                        long eventsDropped = cursor.getLong(2);
                        // A list is created the first time a source appears, so a source with
                        // several rows gathers several entries.
                        if (!map.containsKey(logSource)) {
                            map.put(logSource, new ArrayList<>());
                        }
                        ((List) map.get(logSource)).add(new j1.d_2(eventsDropped, reason));
                    }
                    Iterator iterator = map.entrySet().iterator();
                    U0.h_2 metricsBuilder;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // third is the builder whose u list gets one entry per source. HashMap
                        // iteration order is not fixed, so source order in the result is
                        // unspecified.
                        metricsBuilder = (U0.h_2) third;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        int ignored = j1.e_2.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List list = Collections.unmodifiableList((List) entry.getValue());
                        j1.e_2 sourceMetrics = new j1.e_2(key, list);
                        ((ArrayList) metricsBuilder.u).add(sourceMetrics);
                    }
                    long now = store.u.b();
                    SQLiteDatabase database = store.a();
                    // The last upload time is read inside a transaction, and the window runs from
                    // that time to now.
                    database.beginTransaction();
                    j1.g_2 timeWindow;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            // Only the first row of global_log_event_state is read, and the table
                            // is expected to have one.
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            timeWindow = new j1.g_2(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metricsBuilder.t = timeWindow;
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The reported limit comes from the static n1.a_2.f.
                    long maxSize = n1.a_2.f.a;
                    j1.f_2 storageMetrics = new j1.f_2(dbSize, maxSize);
                    metricsBuilder.v = new j1.b_2(storageMetrics);
                    metricsBuilder.w = (String) store.x.get();
                    // The source list is wrapped as unmodifiable before it is handed out.
                    return new j1.a_2((j1.g_2) metricsBuilder.t, Collections.unmodifiableList((ArrayList) metricsBuilder.u), (j1.b_2) metricsBuilder.v,
                            (String) metricsBuilder.w);
                }
        }
    }

    @Override
    public final Object h(l2.o_2 task) {
        // When h() is true, f() goes to c on the completion source. Otherwise a non-null e() goes
        // to b.
        boolean h2 = task.h();
        l2.i completionSource = (l2.i) this.first;
        // If neither branch applies, the AtomicBoolean in second decides. The first such call only
        // sets it, and any later one calls m(null) on the task nested two levels inside third.
        if (h2) {
            completionSource.c(task.f());
        } else if (task.e() != null) {
            completionSource.b(task.e());
        } else if (((AtomicBoolean) this.second).getAndSet(true)) {
            ((l2.o_2) ((l2.a_2) ((l2.a_2) this.third).t).t).m(null);
        }
        // Returns u0_2.l(null) whichever branch ran.
        return u0_2.l(null);
    }

    @Override
    public final Object b() {
        // Here first is the uploader whose d field holds the store, second is the transport
        // context and third is the event.
        l1.a_2 uploader = (l1.a_2) this.first;
        n1.h_2 store = (n1.h_2) uploader.d;
        g1.k_2 transportContext = (g1.k_2) this.second;
        g1.i event = (g1.i) this.third;
        String str = T2.b_2.D("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is on for that
        // tag.
        if (Log.isLoggable(str, 3)) {
            Log.d(str, "Storing event with priority=" + transportContext.c + ", name=" + event.a + " for destination " + transportContext.a);
        }
        ((Long) store.c(new PurchaseEventOperation(store, event, transportContext, 3))).longValue();
        // Reached even when the kind 3 write returned -1, because its Long result is unboxed and
        // dropped. The uploader's a field is then called with the context, 1 and false.
        uploader.a.a(transportContext, 1, false);
        return null;
    }
}
