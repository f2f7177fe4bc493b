package n1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.function.Supplier;

/** Stand-in for datatransport's SQLiteEventStore: the database, its limits, a clock and the app's name. */
public final class h_2 {
    public static final d1.b_2 y = new d1.b_2("proto");
    public final SQLiteDatabase database;
    public final a_2 w;
    public final Clock u;
    public final Supplier x;

    public h_2(SQLiteDatabase database, a_2 config, Clock clock, Supplier packageName) {
        this.database = database;
        this.w = config;
        this.u = clock;
        this.x = packageName;
    }

    public SQLiteDatabase a() {
        return this.database;
    }

    /** Runs the function on the database in one transaction. */
    public Object c(f_2 function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds `count` dropped events of this log source and reason. */
    public void f(long count, j1.c_2 reason, String logSource) {
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        // Unlike the real event store, the lookup and the write here run outside one transaction.
        SQLiteDatabase db = a();
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            if (cursor.getCount() > 0) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.ordinal()});
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }

    /** The row id of this transport context, or null when it has none yet. */
    public static Long b(SQLiteDatabase db, g1.k_2 context) {
        String extras = context.b == null ? null : Base64.encodeToString(context.b, 0);
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND "
                        + (extras == null ? "extras IS NULL" : "extras = ?"),
                extras == null ? new String[]{context.a, String.valueOf(q1.a_2.a(context.c))}
                        : new String[]{context.a, String.valueOf(q1.a_2.a(context.c)), extras});
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
