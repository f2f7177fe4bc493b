package futures;

import android.content.Context;
import android.content.SharedPreferences;

import app.keyset.KeysetDispatcher;

import java.util.UUID;

import tasks.TaskSource;

/** Stand-in for play-services AppSet's fetch runnable: gives the stored app set id (kind 24). */
public final class FutureRunnable implements Runnable {
    public final Object owner;
    public final TaskSource source;

    public FutureRunnable(Object owner, int kind, TaskSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        Context context = (Context) ((KeysetDispatcher) owner).payload;
        SharedPreferences preferences = KeysetDispatcher.getAppSetPreferences(context);
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_set_id", id).commit();
        }
        try {
            KeysetDispatcher.storeLastUsedTime(context);
            source.task.setResult(id);
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
