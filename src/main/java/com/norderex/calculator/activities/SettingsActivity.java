/*
 * Shows the settings screen. The activity hosts SettingsFragment in settings_container, colours
 * the status bar and wires settings_back to a ViewClickListener. The fragment loads
 * settings_preferences and hooks the language and remove-ads entries to PreferenceClickHandler
 * kinds 0 and 1.
 */
package com.norderex.calculator.activities;

import com.norderex.calculator.R;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import clicks.ViewClickListener;

import java.util.Locale;

import app.calculator.ui.PreferenceClickHandler;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // When there is saved state, the fragment manager has already restored SettingsFragment.
        // Adding it only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.settings_status_bar));
        // settings_back must exist in activity_settings; otherwise findViewById returns null and
        // this call throws NullPointerException.
        findViewById(R.id.settings_back)
                .setOnClickListener(new ViewClickListener(this, 4));
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
            // findPreference returns null when the key is absent from the XML, so every use below
            // checks for null. The click listener is attached even when the entry is hidden.
            Preference languagePreference = findPreference("norderex.calculator.APP_LANGUAGE");
            // Below API 33 the language entry is hidden. From 33 on, its summary is the default
            // locale's display language.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (languagePreference != null) {
                    languagePreference.setVisible(false);
                }
            } else if (languagePreference != null) {
                languagePreference.setSummary(Locale.getDefault().getDisplayLanguage());
            }
            if (languagePreference != null) {
                languagePreference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
            }
            Preference removeAdsPreference = findPreference("remove_ads");
            if (removeAdsPreference != null) {
                removeAdsPreference.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));
            }
        }
    }
}
