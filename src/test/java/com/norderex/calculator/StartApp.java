package com.norderex.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric plays the host. It creates the application from the
 * manifest, starts the LAUNCHER activity as a launcher does, then each activity the app starts in
 * turn, printing which one is on screen and saving a PNG of its window under target/. No assertions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Follows the chain of started activities until one starts nothing.
        for (int step = 1; intent != null; step++) {
            // Works because the launch intent and every later one name an explicit component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            View window = activity.getWindow().getDecorView();
            // setup() has laid out the window, so the decor view has its final size.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            String file = "target/screen-" + step + "-" + type.getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Runs posted work, such as delayed starts, before the next started activity is read.
            ShadowLooper.idleMainLooper();
            System.out.println("On screen: " + type.getName() + (activity.isFinishing() ? " (finished)" : "") + ", window saved to " + file);
            // Null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
