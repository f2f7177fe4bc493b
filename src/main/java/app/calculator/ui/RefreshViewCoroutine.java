/*
 * Runs the activity's refreshView on one captured view as a coroutine body. create copies activity
 * and view into a new instance tied to the passed continuation. invoke builds that instance and
 * runs invokeSuspend once with Unit, which completes without suspending.
 */
package app.calculator.ui;

import android.view.View;

import com.norderex.calculator.activities.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainActivity activity;
  public final View view;

  public RefreshViewCoroutine(MainActivity activity, View view, Continuation completion) {
    super(2, completion);
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    RefreshViewCoroutine coroutine =
        (RefreshViewCoroutine) create((CoroutineScope) value, (Continuation) value2);
    Unit result = Unit.INSTANCE;
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new RefreshViewCoroutine(activity, view, completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    int i = MainActivity.classInitMarker;
    // The View given to the constructor is refreshed on every run, since create forwards it
    // unchanged.
    activity.refreshView(view);
    return Unit.INSTANCE;
  }
}
