/*
 * Empties the result text view held by the activity's binding when run as a coroutine. create
 * copies the captured activity into a new instance for each continuation. invoke runs that
 * instance's invokeSuspend at once with Unit and returns Unit; nothing in the body suspends.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityMainBinding;

public final class ResetResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainActivity activity;

  public ResetResultCoroutine(MainActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    ResetResultCoroutine coroutine =
        (ResetResultCoroutine) create((CoroutineScope) value, (Continuation) value2);
    Unit result = Unit.INSTANCE;
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ResetResultCoroutine(activity, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    ActivityMainBinding binding = activity.binding;
    // The result view is reached only through binding, so binding must be set before this runs or
    // UninitializedPropertyAccessException is thrown.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.resultTextView.setText("");
    return Unit.INSTANCE;
  }
}
