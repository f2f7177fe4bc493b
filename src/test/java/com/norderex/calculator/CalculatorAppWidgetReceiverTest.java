/*
 * Checks that each home-screen widget's open-app view starts the launcher activity and is backed
 * by a PendingIntent of its own. Two widgets are created from the receiver and layout, and each
 * one's view is clicked in turn.
 */
package com.norderex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class CalculatorAppWidgetReceiverTest {
    @Test
    public void eachWidgetOpensTheLauncherActivityWithItsOwnRequestCode() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = widgets.createWidgets(CalculatorAppWidgetReceiver.class, R.layout.calculator_widget, 2);

        PendingIntent[] intents = new PendingIntent[2];
        for (int i = 0; i < 2; i++) {
            View view = widgets.getViewFor(ids[i]).findViewById(R.id.widget_open_app);
            view.performClick();
            // Each click starts SplashActivity, the app's launcher entry.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(started);
            assertEquals("com.norderex.calculator.activities.SplashActivity",
                    started.getComponent().getClassName());
            // FLAG_NO_CREATE only looks up an existing PendingIntent. A non-null result proves the
            // receiver registered one whose request code is this widget's id.
            intents[i] = PendingIntent.getActivity(app, ids[i],
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            assertNotNull(intents[i]);
            assertEquals(ids[i], shadowOf(intents[i]).getRequestCode());
        }
        // Different request codes keep the two widgets from sharing one PendingIntent.
        assertNotSame(intents[0], intents[1]);
    }
}
