package com.norderex.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    private MainActivity activity;

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Lets the coroutines of the screen (live result on a worker thread, then the main thread) finish. */
    private void settle() throws InterruptedException {
        Job job = (Job) LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext().get(Job.Key);
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!kotlin.sequences.SequencesKt.any(job.getChildren())) {
                return;
            }
            Thread.sleep(2);
        }
        throw new AssertionError("coroutines still running");
    }

    private View key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void press(String... labels) throws InterruptedException {
        for (String label : labels) {
            key(activity.binding.root, label).performClick();
            settle();
        }
    }

    private String input() {
        return activity.binding.inputEditText.getText().toString();
    }

    private String result() {
        return activity.binding.resultTextView.getText().toString();
    }

    @Test
    public void typingGivesTheLiveResultAndEqualsShowsAndStoresIt() throws InterruptedException {
        start();
        press("1", "2", "+", "3", "0", "×", "2");
        assertEquals("12+30×2", input());
        assertEquals("72", result());
        press("=");
        assertEquals("72", result());
        assertEquals(1, activity.historyAdapter.entries.size());
        assertEquals("12+30×2", activity.historyAdapter.entries.get(0).calculation);
        assertEquals("72", activity.historyAdapter.entries.get(0).result);
    }
}
