package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import coroutines.LaunchScope;
import units.UnitResult;
import continuation.Completion;
import results.CoroutineResults;
import suspending.SuspendBlock;
import functions.TwoArgFunction;
import intrinsics.MutableRef;
import intrinsics.KotlinUtils;
import databinding.ActivityMainBinding;

/**
 * Shows the value held in resultRef in the result display, or blanks the display when that value
 * equals expectedValue.
 */
public final class ResultUpdater extends SuspendBlock implements TwoArgFunction {

  public final MutableRef resultRef;
  public final String expectedValue;
  public final MainActivity activity;

  public ResultUpdater(
      MutableRef resultRef,
      String expectedValue,
      MainActivity activity,
      Completion completion) {
    super(2, completion);
    this.resultRef = resultRef;
    this.expectedValue = expectedValue;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    ResultUpdater updater = (ResultUpdater) create((LaunchScope) value, (Completion) value2);
    UnitResult result = UnitResult.INSTANCE;
    updater.invokeSuspend(result);
    return result;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    return new ResultUpdater(resultRef, expectedValue, activity, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineResults.throwOnFailure(value);
    MainActivity activity = this.activity;
    String expected = expectedValue;
    // A result equal to expectedValue is treated as nothing to show, so the display is emptied
    // instead.
    if (KotlinUtils.areEqual(resultRef.value, expected)) {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        KotlinUtils.throwUninitialized("binding");
        throw null;
      }
      binding.resultDisplay.setText("");
    } else {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        KotlinUtils.throwUninitialized("binding");
        throw null;
      }
      // resultRef.value is read when the body runs, not when the coroutine is built, so any later
      // change is what appears. A value that is not a CharSequence fails the cast.
      CharSequence value2 = (CharSequence) resultRef.value;
      binding.resultDisplay.setText(value2);
    }
    return UnitResult.INSTANCE;
  }
}
