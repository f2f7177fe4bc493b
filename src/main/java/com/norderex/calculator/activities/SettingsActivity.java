package com.norderex.calculator.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import clicks.ViewClickListener;

import content.ContextColors;

import fragment.FragmentRegistry;
import fragment.FragmentTransactionRecord;

import h.BaseCompatActivity;
import h.CompatActionBar;

import java.util.Locale;

import prefs.BasePreferenceFragment;
import prefs.PreferenceListAdapter;
import prefs.PreferenceXmlInflater;

import runnables.QueuedRunnable;

import support.PreferenceStore;

import text.Strings;

import app.calculator.ui.PreferenceClickHandler;

import widget.ToolbarWrapper;

public final class SettingsActivity extends BaseCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492999);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentRegistry fm = getFragments();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fm);
            transaction.addOperation(2131296742, new SettingsFragment(), null, 2);
            transaction.commitInternal(false);
        }
        CompatActionBar actionBar = getCompatActionBar();
        if (actionBar != null) {
            ToolbarWrapper toolbar = (ToolbarWrapper) actionBar.decorToolbar;
            int option = toolbar.displayOptions;
            actionBar.homeAsUpSet = true;
            // Clears bit 4 and then sets it, so home-as-up is on whatever the old options were;
            // e.g. 8 becomes 12, and 12 stays 12.
            toolbar.setDisplayOptions((option & -5) | 4);
        }
        getWindow().setStatusBarColor(ContextColors.getColor(this, 2131099677));
        ((ImageView) findViewById(2131296743))
                .setOnClickListener(new ViewClickListener(this, 4));
    }

    /**
     * Inflates the settings screen and attaches handlers to the language and remove-ads entries.
     */
    public static final class SettingsFragment extends BasePreferenceFragment {
        @Override
        public final void createPreferences(String rootKey) {
            PreferenceStore store = this.preferenceStore;
            // Must run after super.onCreate has created the store.
            if (store == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireHostContext();
            // While noCommit is set, edits made during inflation collect in one editor. That
            // editor is applied once below, and then the flag is cleared.
            store.noCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, store);
            XmlResourceParser xml = context.getResources().getXml(2132082693);
            PreferenceGroup group;
            // The parser is closed even if inflation throws.
            try {
                group = inflater.inflate(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen screen = (PreferenceScreen) group;
            Preference preference = screen;
            preference.j(store);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
            if (editor != null) {
                editor.apply();
            }
            store.noCommit = false;
            // A non-null rootKey must name a PreferenceScreen; anything else, null included,
            // throws.
            if (rootKey != null) {
                preference = screen.x(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(
                            Strings.join("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen newScreen = (PreferenceScreen) preference;
            PreferenceStore currentStore = this.preferenceStore;
            PreferenceGroup currentScreen = (PreferenceScreen) currentStore.screen;
            // Setting the same screen again does nothing. The old screen's m() runs before it is
            // replaced.
            if (newScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.m();
                }
                currentStore.screen = newScreen;
                if (newScreen != null) {
                    this.havePreferences = true;
                    if (this.initDone) {
                        Handler handler = this.handler;
                        // At most one message 1 is queued, so repeated calls before it runs do not
                        // stack up. It is posted only once initDone is set.
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }
            PreferenceStore languageStore = this.preferenceStore;
            Preference removeAdsPreference = null;
            PreferenceGroup rootGroup;
            Preference languagePreference =
                    (languageStore == null || (rootGroup = (PreferenceScreen) languageStore.screen) == null)
                            ? null
                            : rootGroup.x("norderex.calculator.APP_LANGUAGE");
            // Below API 33, the language entry's O is cleared if set, and the adapter's sync task
            // is removed and posted again so only one copy is pending. From 33 on, u is given the
            // default locale's display language.
            if (Build.VERSION.SDK_INT < 33) {
                if (languagePreference != null && languagePreference.O) {
                    languagePreference.O = false;
                    PreferenceListAdapter adapter = languagePreference.Y;
                    if (adapter != null) {
                        Handler adapterHandler = adapter.handler;
                        QueuedRunnable syncTask = adapter.syncTask;
                        adapterHandler.removeCallbacks(syncTask);
                        adapterHandler.post(syncTask);
                    }
                }
            } else if (languagePreference != null) {
                languagePreference.u(Locale.getDefault().getDisplayLanguage());
            }
            // Either entry may be absent; each handler is attached only when its key is found.
            if (languagePreference != null) {
                languagePreference.x = new PreferenceClickHandler(this, 0);
            }
            PreferenceStore adsStore = this.preferenceStore;
            if (adsStore != null) {
                PreferenceGroup adsGroup = (PreferenceScreen) adsStore.screen;
                if (adsGroup != null) {
                    removeAdsPreference = adsGroup.x("remove_ads");
                }
            }
            if (removeAdsPreference != null) {
                removeAdsPreference.x = new PreferenceClickHandler(this, 1);
            }
        }
    }
}
