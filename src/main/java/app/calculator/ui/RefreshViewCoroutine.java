package app.calculator.ui;

import android.view.View;

import com.norderex.calculator.activities.MainActivity;

import coroutines.LaunchScope;
import units.UnitResult;
import continuation.Completion;
import results.CoroutineResults;
import suspending.SuspendBlock;
import functions.TwoArgFunction;

/**
 * A coroutine body that calls activity.refreshView on the stored view. create copies only the
 * activity and view, so every instance acts on the pair it was built with.
 */
public final class RefreshViewCoroutine extends SuspendBlock implements TwoArgFunction {

  public final MainActivity activity;
  public final View view;

  public RefreshViewCoroutine(MainActivity activity, View view, Completion completion) {
    super(2, completion);
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    RefreshViewCoroutine coroutine =
        (RefreshViewCoroutine) create((LaunchScope) value, (Completion) value2);
    UnitResult result = UnitResult.INSTANCE;
    // The body runs directly with a unit value, and unit is returned. Nothing in it suspends.
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    return new RefreshViewCoroutine(activity, view, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineResults.throwOnFailure(value);
    int i = MainActivity.initMarker;
    activity.refreshView(view);
    return UnitResult.INSTANCE;
  }
}
