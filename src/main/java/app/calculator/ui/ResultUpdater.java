/*
 * Shows a computed result in the activity's result view, or empties the view when the result
 * equals expectedValue. resultRef is a shared holder, so the launching code and this body see the
 * same element. create passes the holder itself, not its current value, into each new instance,
 * and invoke runs the body once with Unit.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityMainBinding;

public final class ResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef resultRef;
  public final String expectedValue;
  public final MainActivity activity;

  public ResultUpdater(
      Ref.ObjectRef resultRef,
      String expectedValue,
      MainActivity activity,
      Continuation completion) {
    super(2, completion);
    this.resultRef = resultRef;
    this.expectedValue = expectedValue;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    ResultUpdater updater = (ResultUpdater) create((CoroutineScope) value, (Continuation) value2);
    Unit result = Unit.INSTANCE;
    updater.invokeSuspend(result);
    return result;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ResultUpdater(resultRef, expectedValue, activity, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    MainActivity activity = this.activity;
    String expected = expectedValue;
    // areEqual treats two nulls as equal, so a null element with a null expectedValue clears the
    // view. Likewise, element "0" with expectedValue "0" clears the view instead of showing "0".
    if (Intrinsics.areEqual(resultRef.element, expected)) {
      ActivityMainBinding binding = activity.binding;
      // binding must be assigned before this runs, in either branch, or
      // UninitializedPropertyAccessException is thrown.
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.resultTextView.setText("");
    } else {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // resultRef.element is read when the body runs, not when the coroutine is built, so any later
      // change is what appears. A value that is not a CharSequence fails the cast.
      CharSequence value2 = (CharSequence) resultRef.element;
      binding.resultTextView.setText(value2);
    }
    return Unit.INSTANCE;
  }
}
