package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.O_2;

import app.ads.ChannelDirection;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import display.DialogState;
import databinding.ActivityMainBinding;
import intrinsics.KotlinUtils;

import com.norderex.calculator.activities.MainActivity;

/**
 * Watches one of two fields; mode 0 is the input field and mode 1 is the result display. The two
 * constructors take the same arguments in swapped order, so argument order alone sets the mode.
 */
public final class DisplayTextWatcher implements TextWatcher {

  public final MainActivity activity;
  public final DialogState presenter;
  public final int mode;

  // Watches the input field.
  public DisplayTextWatcher(MainActivity activity, DialogState presenter) {
    this.mode = 0;
    this.activity = activity;
    this.presenter = presenter;
  }

  // Watches the result display.
  public DisplayTextWatcher(DialogState presenter, MainActivity activity) {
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
      int i = MainActivity.initMarker;
      activity.getClass();
      // Starts the input-changed job and then updates the presenter in this same call. The
      // presenter update does not wait for the job.
      CoroutineLauncher.launch(O_2.d(activity), CoroutineDispatchers.DEFAULT, new InputChangedCoroutine(activity, null), 2);
      ActivityMainBinding binding = activity.binding;
      // The binding is null until the activity assigns it. An edit that arrives earlier ends in an
      // exception.
      if (binding == null) {
        KotlinUtils.throwUninitialized("binding");
        throw null;
      }
      presenter.updateDisplay(binding.input, ChannelDirection.Input);
    } else {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        KotlinUtils.throwUninitialized("binding");
        throw null;
      }
      TextView resultView = binding.resultDisplay;
      KotlinUtils.checkNotNullValue(resultView, "resultDisplay");
      // The result display reports through the Output direction, while the input field uses Input.
      presenter.updateDisplay(resultView, ChannelDirection.Output);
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
