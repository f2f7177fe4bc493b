package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import coroutines.LaunchScope;
import units.UnitResult;
import continuation.Completion;
import results.CoroutineResults;
import suspending.SuspendBlock;
import functions.TwoArgFunction;
import intrinsics.KotlinUtils;
import databinding.ActivityMainBinding;

/**
 * A coroutine body that empties the result display, exactly as ClearResultCoroutine does. create
 * carries only the activity into each new instance.
 */
public final class ResetResultCoroutine extends SuspendBlock implements TwoArgFunction {

  public final MainActivity activity;

  public ResetResultCoroutine(MainActivity activity, Completion completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    ResetResultCoroutine coroutine =
        (ResetResultCoroutine) create((LaunchScope) value, (Completion) value2);
    UnitResult result = UnitResult.INSTANCE;
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    return new ResetResultCoroutine(activity, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineResults.throwOnFailure(value);
    ActivityMainBinding binding = activity.binding;
    // There is no skip path. Without a binding, the reset fails with an exception rather than
    // doing nothing.
    if (binding == null) {
      KotlinUtils.throwUninitialized("binding");
      throw null;
    }
    binding.resultDisplay.setText("");
    return UnitResult.INSTANCE;
  }
}
