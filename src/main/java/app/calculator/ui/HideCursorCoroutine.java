/*
 * Coroutine body that hides the text cursor in MainActivity's input field. invoke makes a new
 * instance through create, runs invokeSuspend once and returns Unit. The activity reference is
 * carried into every copy.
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

public final class HideCursorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HideCursorCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideCursorCoroutine hideCursorCoroutine = (HideCursorCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideCursorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideCursorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops here with an exception if the incoming value is a failed result.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.inputEditText.setCursorVisible(false);
            return Unit.INSTANCE;
        }
        // Reached when binding is still null; it throws, so the cursor visibility is left as it
        // was.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
