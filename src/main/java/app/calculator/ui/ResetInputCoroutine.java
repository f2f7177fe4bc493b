/*
 * Coroutine body that resets the input display. It moves the input caret to the end of the text,
 * hides the caret and clears the result text, in that order. invoke builds a new instance through
 * create, runs it once and returns Unit.
 */
package app.calculator.ui;

import android.widget.EditText;

import com.norderex.calculator.activities.MainActivity;

import databinding.ActivityMainBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ResetInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ResetInputCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetInputCoroutine resetInputCoroutine = (ResetInputCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetInputCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetInputCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            // Each step reads binding again and throws if it is null, so a null binding stops the
            // sequence and skips every later step.
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                EditText editText = activityMainBinding2.inputEditText;
                // A selection at length() puts the caret after the last character; for text of
                // length 5 the caret goes to index 5, which is a valid position.
                editText.setSelection(editText.length());
                ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                if (activityMainBinding3 != null) {
                    activityMainBinding3.inputEditText.setCursorVisible(false);
                    ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                    if (activityMainBinding4 != null) {
                        // The result is cleared last, so if an earlier step throws, the old result
                        // stays visible.
                        activityMainBinding4.resultTextView.setText("");
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
