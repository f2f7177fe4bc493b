/*
 * Runs the calculator screen. Key presses edit the input at the caret, and coroutines on the main
 * dispatcher update the views. The live result and "=" both evaluate through calculate, which
 * converts between the locale's decimal separator and ".". Both run under the Calculator class
 * lock. The history list is loaded from HistoryStore into the adapter. The same list is written
 * back after each new result that differs from its input. onResume applies the key-layout, swipe,
 * and keep-awake settings again each time the screen returns.
 */
package com.norderex.calculator.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norderex.calculator.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

import ads.AdRequest;
import ads.BaseAdView;
import adrequest.AdRequestBuilder;
import app.calculator.ui.BannerAdListener;
import app.calculator.ui.ClearInputCoroutine;
import app.calculator.ui.ColorUpdateRunnable;
import app.calculator.ui.DefaultLocaleHolder;
import app.calculator.ui.DisplayTextWatcher;
import app.calculator.ui.HideCursorCoroutine;
import app.calculator.ui.InputUpdater;
import app.calculator.ui.MainActivityCallback;
import app.calculator.ui.MainActivityState;
import app.calculator.ui.ObjectProvider;
import app.calculator.ui.RefreshViewCoroutine;
import app.calculator.ui.ResetInputCoroutine;
import app.calculator.ui.SaveHistoryCoroutine;
import app.calculator.ui.SetInputTextCoroutine;
import app.calculator.ui.ShowResultCoroutine;
import databinding.ActivityMainBinding;
import display.DisplayTextSizer;
import e4.b_2;
import history.HistoryAdapter;
import history.HistoryStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import premium.billing.PremiumPreferences;
import results.Calculator;

/** The calculator: keypad, live result, "=" with its error messages, and the history panel. */
public final class MainActivity extends AppCompatActivity implements View.OnLongClickListener {
    public static int classInitMarker;
    /**
     * Set in onCreate; every later method assumes it is already there.
     */
    public ActivityMainBinding binding;
    public HistoryAdapter historyAdapter;
    /**
     * The locale's separator as text, e.g. "," in a comma locale; used to swap with "." both ways.
     */
    public String decimalSeparator;
    public boolean errorStyleApplied;
    /**
     * The last value calculate evaluated, kept even when the result counts as infinite.
     */
    public BigDecimal resultValue = BigDecimal.ZERO;
    /**
     * True after "=" showed a result; the next key then decides whether input continues from the
     * result or starts fresh.
     */
    public boolean resultShown;
    /**
     * The formatted text of the last successful "=", reused when an operator follows it.
     */
    public Ref.ObjectRef lastResult = new Ref.ObjectRef();
    /**
     * Created once here, and attached to or detached from the history list in onResume.
     */
    public ItemTouchHelper swipeHelper;
    /**
     * Read lazily on first getValue, which happens during onCreate.
     */
    public final Lazy premiumStatus = LazyKt.lazy(new ObjectProvider(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.slidingPanel);
        // Taken from the shared default locale rather than the activity's own configuration.
        decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(DefaultLocaleHolder.locale).getDecimalSeparator());
        binding.decimalSeparatorButton.setText(decimalSeparator);
        // The on-screen keypad is the only input, so the system keyboard stays hidden even when
        // the field is focused.
        binding.inputEditText.setShowSoftInputOnFocus(false);
        // One sizer serves both the input and the result watchers.
        DisplayTextSizer textSizer = new DisplayTextSizer();
        binding.inputEditText.addTextChangedListener(new DisplayTextWatcher(this, textSizer));
        binding.resultTextView.addTextChangedListener(new DisplayTextWatcher(textSizer, this));
        binding.resultTextView.setOnLongClickListener(this);
        // Tapped history values come back through MainActivityCallback mode 0.
        historyAdapter = new HistoryAdapter(new HistoryStore(this).load(), new MainActivityCallback(this, 0));
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.historyRecyclerView.setAdapter(historyAdapter);
        // Scrolls to the newest entry, which is last because the list is kept oldest first.
        binding.historyRecyclerView.scrollToPosition(historyAdapter.entries.size() - 1);
        swipeHelper = new ItemTouchHelper(new MainActivityState(this));
        // The banner shows unless the user is premium.
        BaseAdView banner = findViewById(R.id.main_banner);
        // A premium user's banner is hidden and never loads.
        if (((PremiumPreferences) premiumStatus.getValue()).isPremiumActive()) {
            banner.setVisibility(View.GONE);
        } else {
            // The listener is given the time the load started.
            banner.setAdListener(new BannerAdListener(new Date().getTime()));
            banner.loadAd(new AdRequest(new AdRequestBuilder()));
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses go to MainActivityCallback mode 1.
                new MainActivityCallback(MainActivity.this, 1).invoke(this);
            }
        });
    }

    // Preferences changed in the settings apply when the screen comes back.
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With the split option, the separate open and close keys replace the single parenthesis
        // key; without it, the reverse.
        boolean split = prefs.getBoolean("norderex.calculator.SPLIT_PARENTHESIS_BUTTON", false);
        binding.openParenthesisButton.setVisibility(split ? View.VISIBLE : View.GONE);
        binding.closeParenthesisButton.setVisibility(split ? View.VISIBLE : View.GONE);
        binding.parenthesisButton.setVisibility(split ? View.GONE : View.VISIBLE);
        // The modulo key is shown unless the setting is turned off, because its default is true.
        binding.moduloButton.setVisibility(prefs.getBoolean("norderex.calculator.ADD_MODULO_BUTTON", true) ? View.VISIBLE : View.GONE);
        binding.scientificKeys.setVisibility(prefs.getBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", false) ? View.VISIBLE : View.GONE);
        // Attaching null removes swipe-to-delete when the setting is off.
        swipeHelper.attachToRecyclerView(prefs.getBoolean("norderex.calculator.DELETE_HISTORY_ELEMENT_ON_SWIPE", false) ? binding.historyRecyclerView : null);
        if (prefs.getBoolean("norderex.calculator.PREVENT_PHONE_FROM_SLEEPING", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than about opens the settings.
        startActivity(new Intent(this, item.getItemId() == R.id.menu_about ? AboutActivity.class : SettingsActivity.class));
        return true;
    }

    public final void launchOnMain(Function2 block) {
        // Jobs run in the lifecycle scope, so they are cancelled when the activity is destroyed.
        // The immediate main dispatcher runs a block at once when already on the main thread
        // instead of posting it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, block);
    }

    public static void setErrorState(MainActivity mainActivity, boolean error) {
        // Posted to the UI thread so it can be called from a background coroutine.
        mainActivity.runOnUiThread(new ColorUpdateRunnable(mainActivity, error));
    }

    /** The input's value formatted as the preferences say, or null (flags tell an error from malformed input). */
    public final String calculate(String input) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The local separator becomes "." before evaluation, e.g. "1,5+2" becomes "1.5+2".
        BigDecimal value = Calculator.evaluate(input.replace(decimalSeparator, "."), prefs.getBoolean("norderex.calculator.RADIANS_INSTEAD_OF_DEGREES_BY_DEFAULT", false));
        if (value == null) {
            return null;
        }
        resultValue = value;
        // An infinite result returns null even though a value was produced.
        if (Calculator.infiniteResult) {
            return null;
        }
        // The precision is kept as a string preference with a default of "10"; a non-numeric value
        // makes parseInt throw.
        int precision = Integer.parseInt(prefs.getString("norderex.calculator.NUMBER_PRECISION", "10"));
        // Formatting produces ".", which is turned back into the local separator for display.
        return Calculator.format(value, precision, prefs.getBoolean("norderex.calculator.WRITE_NUMBER_INTO_SCIENTIC_NOTATION", false)).replace(".", decimalSeparator);
    }

    /** Key feedback. */
    public void refreshView(View view) {
        // Vibration is on unless turned off, because its default is true.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("norderex.calculator.KEY_VIBRATION_STATUS", true)) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    private int cursor() {
        // A negative selection, as when there is no caret, counts as the end of the text.
        int cursor = binding.inputEditText.getSelectionStart();
        return cursor < 0 ? binding.inputEditText.length() : cursor;
    }

    /** Inserts value at the caret, as a press of the key view. After "=", an operator goes on from the result; anything else starts anew. */
    public void insertValue(View view, String value) {
        launchOnMain(new RefreshViewCoroutine(this, view, null));
        if (resultShown) {
            resultShown = false;
            // After "=", an operator such as "×" continues from lastResult (e.g. 5 becomes "5×").
            // Any other key starts from an empty reference.
            launchOnMain(new SetInputTextCoroutine(this, "+-×÷%^!".contains(value) ? lastResult : new Ref.ObjectRef(), null));
            launchOnMain(new ResetInputCoroutine(this, null));
        }
        String text = binding.inputEditText.getText().toString();
        int cursor = cursor();
        String left = text.substring(0, cursor);
        // For example, text "12" with the caret at 1 and value "+" gives "1+2".
        String newText = left + value + text.substring(cursor);
        launchOnMain(new InputUpdater(value, this, cursor, newText, false, newText, left, null));
    }

    public void onKeyClick(View view) {
        Object tag = view.getTag();
        // A key's tag, when present, is inserted instead of its visible label.
        insertValue(view, tag != null ? tag.toString() : ((TextView) view).getText().toString());
    }

    /** The single parenthesis key: closes one when one is open and a value ends before the caret; after "=" it opens one. */
    public void onParenthesisClick(View view) {
        // After "=" the left side counts as empty, so the key always opens.
        String left = resultShown ? "" : binding.inputEditText.getText().toString().substring(0, cursor());
        int open = 0;
        for (int i = 0; i < left.length(); i++) {
            // Counts the open depth up to the caret: each "(" adds one, and each ")" takes one
            // away.
            open += left.charAt(i) == '(' ? 1 : left.charAt(i) == ')' ? -1 : 0;
        }
        // An empty left side counts as "(", which never allows a close.
        char last = left.isEmpty() ? '(' : left.charAt(left.length() - 1);
        // For example, left "(3" has depth 1 and ends in a digit, so it closes; left "(3+" ends in
        // "+", so it opens.
        insertValue(view, open > 0 && (Character.isDigit(last) || (")!πe" + decimalSeparator).indexOf(last) >= 0) ? ")" : "(");
    }

    public void onEqualsClick(View view) {
        refreshView(view);
        String input = binding.inputEditText.getText().toString();
        // Does nothing on empty input or while a result is already shown.
        if (input.length() == 0 || resultShown) {
            return;
        }
        Ref.ObjectRef result = new Ref.ObjectRef();
        // Uses the same lock as the live result, so the two evaluations never interleave.
        synchronized (Calculator.class) {
            result.element = calculate(input);
            // A null with no error flag means malformed input, so nothing is shown. An error shows
            // through ShowResultCoroutine with a null result.
            if (result.element == null && !Calculator.hasError()) {
                return;
            }
            launchOnMain(new ShowResultCoroutine(this, result, null));
        }
        if (result.element != null) {
            lastResult = result;
            // For example, "5" evaluated to "5" is not added to history.
            if (!input.equals(result.element)) {
                launchOnMain(new SaveHistoryCoroutine(this, input, result, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date()), null));
                new HistoryStore(this).save(this, historyAdapter.entries);
            }
        }
    }

    public void onClearClick(View view) {
        refreshView(view);
        // Clearing ends the shown-result state, so the next key starts fresh.
        resultShown = false;
        binding.inputEditText.setText("");
        launchOnMain(new ClearInputCoroutine(this, null));
        launchOnMain(new HideCursorCoroutine(this, null));
    }

    public void onBackspaceClick(View view) {
        refreshView(view);
        resultShown = false;
        // Removes the single character before the caret; at position 0 nothing changes.
        int cursor = cursor();
        if (cursor > 0) {
            binding.inputEditText.getText().delete(cursor - 1, cursor);
        }
    }

    public void onInputClick(View view) {
        binding.inputEditText.setCursorVisible(true);
    }

    public void onHistoryClick(View view) {
        // An expanded panel collapses; any other state expands.
        binding.slidingPanel.setPanelState(binding.slidingPanel.getPanelState() == b_2.EXPANDED ? b_2.COLLAPSED : b_2.EXPANDED);
    }

    @Override
    public boolean onLongClick(View view) {
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("norderex.calculator.LONG_CLICK_TO_COPY_VALUE", true)) {
            // Returning false leaves the long press unconsumed when copying is turned off.
            return false;
        }
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("result", binding.resultTextView.getText()));
        return true;
    }
}
