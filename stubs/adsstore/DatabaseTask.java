package adsstore;

import adsbase.DatabaseCallback;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for a Mobile Ads SDK database task; its body is not rebuilt. */
public final class DatabaseTask implements Runnable {
    public final SQLiteDatabase database;
    public final String name;
    public final DatabaseCallback callback;
    public final int kind;

    public DatabaseTask(SQLiteDatabase database, String name, DatabaseCallback callback, int kind) {
        this.database = database;
        this.name = name;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
