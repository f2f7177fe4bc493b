package adsstore;

import adsbase.DatabaseCallback;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for a Mobile Ads SDK database task; its body is not rebuilt. */
public final class DatabaseTask implements Runnable {
    public DatabaseTask(SQLiteDatabase database, String name, DatabaseCallback callback, int kind) {
    }

    @Override
    public void run() {
    }
}
