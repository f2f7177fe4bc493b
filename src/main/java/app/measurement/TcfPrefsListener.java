/*
 * Watches shared preferences for changes to IABTCF_TCString. When that key changes, it logs the
 * change and calls schedule(500L) on the owning event store's debouncer; it ignores all other
 * keys.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Preconditions;

public final class TcfPrefsListener
   implements SharedPreferences.OnSharedPreferenceChangeListener {

   public EventStore owner;

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if ("IABTCF_TCString".equals(key)) {
         EventStore eventStore = this.owner;
         eventStore.getLogger().info.g("IABTCF_TCString change picked up in listener.");
         Debouncer debouncer = eventStore.debouncer;
         Preconditions.checkNotNull(debouncer);
         debouncer.schedule(500L);
      }
   }
}
