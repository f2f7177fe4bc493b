/*
 * Opens the about screen from the main screen's options menu through
 * SettingsActivityTest.openFromMenu and checks four things: that both close controls finish it,
 * that the title carries the app name and version, which page the privacy control starts, and
 * which address the store control starts. With activity checking on, the shadow package manager
 * resolves only the intents registered through handle, and that choice decides which store address
 * is launched.
 */
package com.norderex.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.norderex.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static final String STORE = "details?id=com.norderex.calculator";

    @Test
    public void aboutShowsVersionClosesAndOpensStoreAndPrivacyPages() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh about screen is opened for each close control, because the click finishes the
        // one it acts on.
        for (int close : new int[] {R.id.about_back, R.id.about_close}) {
            AboutActivity about = SettingsActivityTest.openFromMenu(main, R.id.menu_about, AboutActivity.class);
            about.findViewById(close).performClick();
            assertTrue(about.isFinishing());
        }
        AboutActivity about = SettingsActivityTest.openFromMenu(main, R.id.menu_about, AboutActivity.class);
        // The expected title is the app name string, one space, then the version text.
        assertEquals(app.getString(R.string.app_name) + " 1.6.5",
                ((TextView) about.findViewById(R.id.about_title)).getText().toString());

        about.findViewById(R.id.about_privacy).performClick();
        assertEquals("https://policy.example/privacy", shadowOf(app).getNextStartedActivity().getDataString());

        // Only what the package manager can resolve starts: first the web listing, then the store app.
        shadowOf(app).checkActivities(true);
        handle(app, "https://play.google.com/store/apps/" + STORE);
        about.findViewById(R.id.about_store).performClick();
        assertEquals("https://play.google.com/store/apps/" + STORE, shadowOf(app).getNextStartedActivity().getDataString());
        // Both addresses now resolve, and the expected start is the store-app one, so that address
        // wins when both can be handled.
        handle(app, "market://" + STORE);
        about.findViewById(R.id.about_store).performClick();
        assertEquals("market://" + STORE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a made-up handler for a VIEW intent on exactly this address, so the shadow package
     * manager resolves that intent once activity checking is on.
     */
    private static void handle(Application app, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
