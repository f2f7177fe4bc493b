/*
 * Drives the calculator screen through its key buttons, found by their labels, and reads back the
 * input field, the live result, the text colours, the history entries, the haptic feedback and the
 * window flags. Preferences go into the default shared preferences before start() builds the
 * activity, or between steps followed by pause/resume or by the next key press. Those placements
 * show when each setting is read. Every key press is followed by settle(), so each assertion sees
 * the result the screen's coroutines produced for that key.
 */
package com.norderex.calculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norderex.calculator.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import history.HistoryStore;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can pause, resume or destroy the same activity after start().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Returns an editor. Callers must commit() before building or resuming the activity, so the
     * values are already written when the screen reads them.
     */
    private static SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /**
     * setup() runs create, start and resume, so the screen has read its preferences before the
     * first assertion.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Lets the screen's coroutines (the live result on a worker thread, then the main thread) finish. */
    private void settle() throws InterruptedException {
        // The Job of the activity's lifecycle scope. Its children are the coroutines still in
        // flight.
        Job job = (Job) LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext().get(Job.Key);
        // Polls up to 2000 rounds with a 2 ms sleep each, so at least about four seconds. After
        // that it fails instead of hanging the test.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling before checking lets work posted by a child that just finished run before the
            // next look.
            if (!SequencesKt.any(job.getChildren())) {
                return;
            }
            Thread.sleep(2);
        }
        throw new AssertionError("coroutines still running");
    }

    /**
     * Depth-first search for the first Button whose text equals the label exactly. It returns null
     * when none matches, so a wrong label makes press fail with a NullPointerException.
     */
    private static View key(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view;
        }
        // The loop condition doubles as the type check: a view that isn't a group skips the loop
        // and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void press(String... labels) throws InterruptedException {
        for (String label : labels) {
            // Each label is looked up from the sliding panel root, which holds both the main and
            // the scientific keys.
            key(activity.binding.slidingPanel, label).performClick();
            settle();
        }
    }

    private String input() {
        return activity.binding.inputEditText.getText().toString();
    }

    private String result() {
        return activity.binding.resultTextView.getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void typingGivesTheLiveResultAndEqualsShowsAndStoresIt() throws InterruptedException {
        start();
        // Live result: 12+30×2 gives 72, so × binds before +.
        press("1", "2", "+", "3", "0", "×", "2");
        assertEquals("12+30×2", input());
        assertEquals("72", result());
        // Equals keeps the result and both fields keep their normal colours. One history entry
        // then holds the expression, the result and a non-empty time.
        press("=");
        assertEquals("72", result());
        assertEquals(color(R.color.calc_input), activity.binding.inputEditText.getCurrentTextColor());
        assertEquals(color(R.color.calc_result), activity.binding.resultTextView.getCurrentTextColor());
        assertEquals(1, activity.historyAdapter.entries.size());
        assertEquals("12+30×2", activity.historyAdapter.entries.get(0).calculation);
        assertEquals("72", activity.historyAdapter.entries.get(0).result);
        assertFalse(activity.historyAdapter.entries.get(0).time.isEmpty());
    }

    @Test
    public void eachErrorShowsItsMessageInTheErrorColourUntilTheNextKey() throws InterruptedException {
        // Scientific mode is needed for the log, ln, ^ and ! keys used below.
        prefs().putBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", true).commit();
        start();
        press("8", "÷", "0", "=");
        assertEquals(activity.getString(R.string.calc_division_by_zero), result());
        assertEquals(color(R.color.calc_error), activity.binding.inputEditText.getCurrentTextColor());
        assertEquals(color(R.color.calc_error), activity.binding.resultTextView.getCurrentTextColor());
        // Any next key brings both fields back to their normal colours.
        press("5");
        assertEquals(color(R.color.calc_input), activity.binding.inputEditText.getCurrentTextColor());
        assertEquals(color(R.color.calc_result), activity.binding.resultTextView.getCurrentTextColor());
        press("AC", "log", "0", "=");
        assertEquals(activity.getString(R.string.calc_log_of_zero), result());
        press("AC", "ln", "−", "1", "=");
        assertEquals(activity.getString(R.string.calc_log_of_negative), result());
        // 10^400 is expected to end in the positive-infinity message.
        press("AC", "1", "0", "^", "4", "0", "0", "=");
        assertEquals(activity.getString(R.string.calc_positive_infinity), result());
        // The minus applies to 200!, so the text is "-" followed by the plain infinity string, not
        // the positive-infinity message.
        press("AC", "−", "2", "0", "0", "!", "=");
        assertEquals("-" + activity.getString(R.string.calc_infinity), result());
        // 50000 nested open parentheses are set straight on the field instead of pressed. settle()
        // lets the live evaluation finish before equals.
        activity.binding.inputEditText.setText("(".repeat(50000) + "1");
        settle();
        press("=");
        assertEquals(activity.getString(R.string.calc_too_complex), result());
        // None of the error results above reaches the history.
        assertTrue(activity.historyAdapter.entries.isEmpty());
    }

    @Test
    public void preferencesSetPrecisionNotationAndAngleUnit() throws InterruptedException {
        // Precision 3 and radians are set before start. sin(1) in radians is 0.8414..., which
        // rounds to 0.841.
        prefs().putBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", true)
                .putString("norderex.calculator.NUMBER_PRECISION", "3")
                .putBoolean("norderex.calculator.RADIANS_INSTEAD_OF_DEGREES_BY_DEFAULT", true).commit();
        start();
        press("sin", "1");
        assertEquals("0.841", result());
        // The notation preference is written after start with no pause/resume, and the next key
        // (equals) already uses it: 0.841 becomes 8.415E-1, three digits after the point in the
        // mantissa.
        prefs().putBoolean("norderex.calculator.WRITE_NUMBER_INTO_SCIENTIC_NOTATION", true).commit();
        press("=");
        assertEquals("8.415E-1", result());
    }

    @Test
    public void theKeypadFollowsThePreferences() throws InterruptedException {
        start();
        // By default the scientific keys and the separate open-parenthesis button are hidden, and
        // one "( )" key serves for both.
        assertEquals(View.GONE, activity.binding.scientificKeys.getVisibility());
        assertEquals(View.GONE, activity.binding.openParenthesisButton.getVisibility());
        // The combined key opens at the start and after ×, and closes after 3. The live result
        // treats the unclosed "(4" as closed: (2+3)×4 = 20.
        press("( )", "2", "+", "3", "( )", "×", "( )", "4");
        assertEquals("(2+3)×(4", input());
        assertEquals("20", result());
        prefs().putBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", true)
                .putBoolean("norderex.calculator.SPLIT_PARENTHESIS_BUTTON", true)
                .putBoolean("norderex.calculator.ADD_MODULO_BUTTON", false).commit();
        // Pause and resume are enough for the keypad to pick up all three preferences.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.binding.scientificKeys.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.closeParenthesisButton.getVisibility());
        assertEquals(View.GONE, activity.binding.parenthesisButton.getVisibility());
        assertEquals(View.GONE, activity.binding.moduloButton.getVisibility());
    }

    @Test
    public void aSecondSeparatorInOneNumberIsRefused() throws InterruptedException {
        start();
        // The second "." is refused because 12.5 already has one. After "+", the new number may
        // take its own.
        press("1", "2", ".", "5", ".");
        assertEquals("12.5", input());
        press("+", "3", ".");
        assertEquals("12.5+3.", input());
        // Caret at 6 sits between "3" and its ".". The separator is still refused, so the check
        // looks at the whole number around the caret, not only the text before it.
        activity.binding.inputEditText.setSelection(6);
        press(".");
        assertEquals("12.5+3.", input());
    }

    @Test
    public void eBeforeAnotherLetterIsTheConstant() throws InterruptedException {
        prefs().putBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", true).commit();
        start();
        // "ee" evaluates as e×e = 7.3890560989, shown to ten decimal places.
        press("e", "e");
        assertEquals("7.3890560989", result());
        // Before "sin", e stays the constant and multiplies. In degrees, the default, e×sin(90) =
        // e.
        press("AC", "e", "sin", "9", "0");
        assertEquals("esin(90", input());
        assertEquals("2.7182818285", result());
    }

    @Test
    public void afterEqualsADigitStartsAnewAndAnOperatorGoesOn() throws InterruptedException {
        start();
        // A digit after = replaces the expression. The live result is empty for a bare number.
        press("1", "+", "1", "=", "5");
        assertEquals("5", input());
        assertEquals("", result());
        // An operator after = continues from the result: 5+3 = 8, then ×2 gives 16.
        press("+", "3", "=", "×", "2");
        assertEquals("8×2", input());
        assertEquals("16", result());
        // The parenthesis key after = also starts a new expression: after (8−2)= the input becomes
        // "(5", not a continuation of 6.
        press("AC", "( )", "8", "−", "2", "=", "( )", "5");
        assertEquals("(5", input());
    }

    @Test
    public void clearEmptiesBothAndBackspaceDeletesBeforeTheCaret() throws InterruptedException {
        start();
        press("1", "2", "+", "3", "4");
        // Caret after "12", so backspace removes "2": 12+34 becomes 1+34, and the result is 35.
        activity.binding.inputEditText.setSelection(2);
        press("⌫");
        assertEquals("1+34", input());
        assertEquals("35", result());
        press("AC");
        assertEquals("", input());
        assertEquals("", result());
    }

    @Test
    public void historyOutlivesTheScreenAndKeepsItsSize() throws InterruptedException {
        prefs().putString("norderex.calculator.HISTORY_SIZE", "3").commit();
        start();
        press("1", "+", "1", "=", "AC", "2", "+", "2", "=", "AC", "3", "+", "3", "=");
        // Destroying and rebuilding the activity checks that the three entries are reloaded from
        // storage.
        controller.pause().stop().destroy();
        start();
        assertEquals(3, activity.historyAdapter.entries.size());
        // A fourth entry evicts the oldest. 1+1 goes, 2+2 becomes index 0 and 4+4 = 8 sits last,
        // so entries run oldest first.
        press("4", "+", "4", "=");
        assertEquals(3, activity.historyAdapter.entries.size());
        assertEquals("2+2", activity.historyAdapter.entries.get(0).calculation);
        assertEquals("8", activity.historyAdapter.entries.get(2).result);
    }

    @Test
    public void swipingAnEntryRemovesItFromTheListAndTheStorage() throws InterruptedException {
        prefs().putBoolean("norderex.calculator.DELETE_HISTORY_ELEMENT_ON_SWIPE", true).commit();
        start();
        // The History key opens the panel. The clock is advanced so the list lays out its rows
        // before row 0 is read.
        press("1", "+", "1", "=", "AC", "2", "+", "2", "=", "History");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.binding.historyRecyclerView;
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // A synthetic drag across the first row: down near the left edge, moves in 20-pixel steps
        // with the event time equal to x, then up at the full width.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x <= list.getWidth(); x += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // Advances time for the swipe to run out, then settles the deletion's coroutines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // The 1+1 entry is gone from the adapter and from a freshly loaded HistoryStore.
        assertEquals(1, activity.historyAdapter.entries.size());
        assertEquals("2+2", activity.historyAdapter.entries.get(0).calculation);
        assertEquals("2+2", new HistoryStore(activity).load().get(0).calculation);
        assertEquals(1, new HistoryStore(activity).load().size());
    }

    @Test
    public void tappingAHistoryValueInsertsItAndBackCollapsesThePanelThenLeaves() throws InterruptedException {
        start();
        press("6", "×", "7", "=", "History");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clicking the result view of the only entry puts 42 into the input.
        activity.binding.historyRecyclerView.getChildAt(0).findViewById(R.id.calc_history_result).performClick();
        settle();
        assertEquals("42", input());
        // The first back collapses the open panel and keeps the activity. The second back finishes
        // it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(e4.b_2.COLLAPSED, activity.binding.slidingPanel.getPanelState());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysGiveFeedbackWhileThePreferenceIsOn() throws InterruptedException {
        start();
        View seven = key(activity.binding.slidingPanel, "7");
        View eight = key(activity.binding.slidingPanel, "8");
        // With the default preference, the key's last haptic feedback is VIRTUAL_KEY.
        press("7");
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(seven).lastHapticFeedbackPerformed());
        // The preference is read at press time, with no resume in between.
        prefs().putBoolean("norderex.calculator.KEY_VIBRATION_STATUS", false).commit();
        press("8");
        assertEquals(-1, shadowOf(eight).lastHapticFeedbackPerformed());
    }

    @Test
    public void thePreferenceKeepsTheScreenOn() {
        start();
        // The flag is clear by default and appears only after a resume with the preference on.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs().putBoolean("norderex.calculator.PREVENT_PHONE_FROM_SLEEPING", true).commit();
        controller.pause().resume();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aLongClickCopiesTheResult() throws InterruptedException {
        start();
        press("2", "+", "3");
        // performLongClick returns true only when a listener consumed it. The copied clip text
        // equals the live result 5.
        assertTrue(activity.binding.resultTextView.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
