/*
 * Opens the settings screen from the main screen's menu, clicks preference rows by their titles,
 * and checks the dialogs and intents they start. It then returns to the main screen and checks
 * that its live result follows the changed settings. openFromMenu is shared with the about-screen
 * test. resultOf writes straight into the input field and waits for the screen's coroutines before
 * reading the result.
 */
package com.norderex.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.norderex.calculator.R;
import com.norderex.calculator.activities.premium.PremiumActivity;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** Picks an entry of Main's options menu and starts the activity it asks for. */
    static <T extends android.app.Activity> T openFromMenu(MainActivity main, int item, Class<T> type) {
        ((Toolbar) main.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(item, 0);
        // The menu action only records the intent. The target activity is then built here from
        // that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the menu item asks for a different activity than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsChangeTheResultOpenLanguageAndPremiumScreensAndClose() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Degrees by default: sin(90) = 1.
        assertEquals("1", resultOf(main, "sin(90)"));
        SettingsActivity settings = openFromMenu(main, R.id.menu_settings, SettingsActivity.class);
        // Main is paused and stopped as if covered by settings. The later restart and resume let
        // it take up the changed preferences.
        controller.pause().stop();
        RecyclerView list = settings.findViewById(R.id.recycler_view);

        click(list, "Radians instead of degrees");
        click(list, "Language");
        Intent language = shadowOf(app).getNextStartedActivity();
        // The language row starts the system's per-app locale settings for this package.
        assertEquals("android.settings.APP_LOCALE_SETTINGS", language.getAction());
        assertEquals("package:com.norderex.calculator", language.getDataString());
        click(list, "Remove ads");
        assertEquals(PremiumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.settings_back).performClick();
        assertTrue(settings.isFinishing());
        controller.restart().resume();
        // With radians on, sin(90) becomes 0.8939966636.
        assertEquals("0.8939966636", resultOf(main, "sin(90)"));
    }

    @Test
    public void listEntriesOpenTheirDialogAndThePickedPrecisionRoundsTheResult() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SettingsActivity settings = openFromMenu(main, R.id.menu_settings, SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.recycler_view);

        click(list, "Number precision");
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first precision choice is 5. Clicking position 0 stores the string "5".
        assertEquals("5", choices.getAdapter().getItem(0).toString());
        choices.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(settings).getString("norderex.calculator.NUMBER_PRECISION", null));
        click(list, "History size");
        shadowOf(Looper.getMainLooper()).idle();
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The fourth history-size choice reads Unlimited.
        assertEquals("Unlimited", sizes.getAdapter().getItem(3).toString());

        controller.pause().stop().restart().resume();
        // Precision 5: 2÷3 gives 0.66667.
        assertEquals("0.66667", resultOf(main, "2÷3"));
    }

    private static String resultOf(MainActivity main, String input) throws InterruptedException {
        main.binding.inputEditText.setText(input);
        Job job = (Job) LifecycleOwnerKt.getLifecycleScope(main).getCoroutineContext().get(Job.Key);
        // The i == 0 term forces at least one round, because the coroutine for the new text may
        // not show as a child yet. The loop then stops when the Job has no children, or after 2000
        // rounds without failing.
        for (int i = 0; i < 2000 && (i == 0 || SequencesKt.any(job.getChildren())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return main.binding.resultTextView.getText().toString();
    }

    /** Clicks the entry with this title, scrolling the list down until it shows. */
    private static void click(RecyclerView list, String title) {
        // Checks only the rows laid out now. If none matches, it scrolls one list height and tries
        // again until the bottom.
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (title.equals(((TextView) item.findViewById(android.R.id.title)).getText().toString())) {
                    item.performClick();
                    return;
                }
            }
            if (!list.canScrollVertically(1)) {
                // The bottom was reached and no row has this title.
                throw new AssertionError(title + " not shown");
            }
            list.scrollBy(0, list.getHeight());
        }
    }
}
