/*
 * Coroutine body that empties the result text on MainActivity's binding. invoke builds a fresh
 * instance through create and runs invokeSuspend once, then returns Unit, so each run uses its own
 * copy tied to the same activity.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import databinding.ActivityMainBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ClearInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ClearInputCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearInputCoroutine clearInputCoroutine = (ClearInputCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearInputCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearInputCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming value is a failed result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.resultTextView.setText("");
            return Unit.INSTANCE;
        }
        // Reached when binding is still null; it throws instead of returning, so the result text
        // keeps its old content.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
