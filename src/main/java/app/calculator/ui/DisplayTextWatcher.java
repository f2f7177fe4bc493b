/*
 * Reacts to edits in either the input field or the result view, chosen by which constructor built
 * it: the (activity, presenter) order sets mode 0 for input, and the (presenter, activity) order
 * sets mode 1 for the result. An input edit starts InputChangedCoroutine in the activity's
 * lifecycle scope on the default dispatcher, then has presenter resize the input text. A result
 * edit only has the result view resized.
 */
package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import display.DisplayField;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import display.DisplayTextSizer;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

import com.norderex.calculator.activities.MainActivity;

public final class DisplayTextWatcher implements TextWatcher {

  public final MainActivity activity;
  public final DisplayTextSizer presenter;
  /**
   * 0 selects the input-field path and 1 the result-view path. It is fixed at construction, and
   * any other value would take the result path in onTextChanged.
   */
  public final int mode;

  // Watches the input field.
  public DisplayTextWatcher(MainActivity activity, DisplayTextSizer presenter) {
    this.mode = 0;
    this.activity = activity;
    this.presenter = presenter;
  }

  // Watches the result display.
  public DisplayTextWatcher(DisplayTextSizer presenter, MainActivity activity) {
    this.mode = 1;
    this.presenter = presenter;
    this.activity = activity;
  }

  private final void afterInputChanged(Editable editable) {}

  private final void afterResultChanged(Editable editable) {}

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // No-op.
    if (mode == 0) {
      if (s != null) {
        s.length();
      }
    } else if (s != null) {
      s.length();
    }
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (mode == 0) {
      int i = MainActivity.classInitMarker;
      activity.getClass();
      // launch returns at once, so the coroutine may still be running when updateDisplay below
      // executes. The lifecycle scope cancels it when the activity is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new InputChangedCoroutine(activity, null));
      ActivityMainBinding binding = activity.binding;
      // Text changes must only arrive after binding is assigned; otherwise
      // UninitializedPropertyAccessException is thrown.
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      presenter.updateDisplay(binding.inputEditText, DisplayField.Input);
    } else {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView resultView = binding.resultTextView;
      Intrinsics.checkNotNullExpressionValue(resultView, "resultDisplay");
      presenter.updateDisplay(resultView, DisplayField.Output);
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // No-op.
    if (mode == 0) {
      return;
    }
  }
}
