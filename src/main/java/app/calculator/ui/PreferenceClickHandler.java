/*
 * Click listener for two settings entries, chosen by the action code. Action 0 opens the system
 * per-app language screen for this app and falls back to the app details screen. Any other code
 * starts PremiumActivity from the fragment's context. Every path returns true, so the click always
 * counts as handled.
 */
package app.calculator.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.preference.Preference;

import com.norderex.calculator.activities.SettingsActivity;
import com.norderex.calculator.activities.premium.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    public final int action;
    public final SettingsActivity.SettingsFragment fragment;

    public PreferenceClickHandler(SettingsActivity.SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                SettingsActivity.SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The per-app language screen needs TIRAMISU or later; on older releases the click
                // is consumed and nothing opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Open the per-app language screen, falling back to the app details screen
                    try {
                        Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                        // Both intents target this app through a package: URI built from the
                        // fragment's package name; requireContext throws if the fragment is not
                        // attached.
                        intent.setData(Uri.fromParts("package", settingsFragment.requireContext().getPackageName(), null));
                        settingsFragment.startActivity(intent);
                        return true;
                    } catch (Exception unused) {
                        try {
                            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent2.setData(Uri.fromParts("package", settingsFragment.requireContext().getPackageName(), null));
                            settingsFragment.startActivity(intent2);
                            return true;
                        } catch (Exception e) {
                            // If both screens fail, the error is only printed and the click still
                            // counts as handled.
                            System.out.println(e);
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            default:
                SettingsActivity.SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                int i = PremiumActivity.classInitMarker;
                Context context = settingsFragment2.requireContext();
                // An explicit intent names PremiumActivity directly, so the system does not need
                // to resolve a matching app.
                Intent intent3 = new Intent(context, PremiumActivity.class);
                settingsFragment2.startActivity(intent3);
                return true;
        }
    }
}
