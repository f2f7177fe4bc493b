/*
 * Keeps the premium flag in a private shared preferences file. It reads false until a value has
 * been stored.
 */
package premium.billing;

import android.content.Context;
import android.content.SharedPreferences;

public final class PremiumPreferences {
    public final SharedPreferences prefs;

    public PremiumPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("premium_prefs", 0);
        this.prefs = sharedPreferences;
    }

    public final boolean isPremiumActive() {
        return this.prefs.getBoolean("is_premium_active", false);
    }

    public final void setPremiumActive(boolean active) {
        // apply writes to disk in the background but updates memory at once, so a read right after
        // sees the new value.
        this.prefs.edit().putBoolean("is_premium_active", active).apply();
    }
}
