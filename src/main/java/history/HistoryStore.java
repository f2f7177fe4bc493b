/*
 * Reads and writes the calculation history as one JSON array string in the app's default
 * preferences. Each element holds the four HistoryEntry fields under their own names. load turns
 * the stored string into a new list, and save replaces the whole string with the list given.
 */
package history;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The history storage: a JSON list under norderex.calculator.HISTORY in the default preferences. */
public final class HistoryStore {
    public final SharedPreferences prefs;

    public HistoryStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns a new list on each call, oldest first, in stored order.
     */
    public final ArrayList<HistoryEntry> load() {
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list.
            JSONArray array = new JSONArray(prefs.getString("norderex.calculator.HISTORY", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws when a field is missing, which ends the read in the catch
                // below.
                entries.add(new HistoryEntry(o.getString("calculation"), o.getString("result"), o.getString("time"), o.getString("id")));
            }
        } catch (JSONException e) {
            // An unreadable history counts as empty.
        }
        return entries;
    }

    public final void save(Context context, ArrayList<HistoryEntry> entries) {
        // Builds the whole array in memory, so every save rewrites the full history.
        JSONArray array = new JSONArray();
        try {
            for (HistoryEntry entry : entries) {
                array.put(new JSONObject().put("calculation", entry.calculation).put("result", entry.result).put("time", entry.time).put("id", entry.id));
            }
        } catch (JSONException e) {
            // Raised as an unchecked error instead of writing a partial history.
            throw new IllegalStateException(e);
        }
        // apply returns before the write reaches storage.
        prefs.edit().putString("norderex.calculator.HISTORY", array.toString()).apply();
    }
}
