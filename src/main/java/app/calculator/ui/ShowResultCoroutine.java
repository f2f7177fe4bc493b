/*
 * Coroutine body that decides what the result field shows after an evaluation. It checks static
 * flags on Calculator in a fixed order: too complex, division by zero, log of zero and log of a
 * negative number. For the first flag that is set, it puts the activity in error state and shows
 * that message. An infinite result shows a signed infinity text chosen by the sign of the
 * activity's resultValue. With no flag set it shows the result string and sets resultShown.
 */
package app.calculator.ui;

import com.norderex.calculator.R;
import com.norderex.calculator.activities.MainActivity;

import java.math.BigDecimal;

import databinding.ActivityMainBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import results.Calculator;

/**
 * Shows either the computed result or a message for the first error flag set on Calculator.
 */
public final class ShowResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Shared reference whose element, a CharSequence, is shown only when no flag is set.
     */
    public final Ref.ObjectRef result;

    public ShowResultCoroutine(MainActivity mainActivity, Ref.ObjectRef result, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowResultCoroutine showResultCoroutine = (ShowResultCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowResultCoroutine(this.activity, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flags are static, so they hold whatever the last evaluation set; the order of the
        // checks decides which message wins when several are true.
        boolean stackOverflow = Calculator.stackOverflowError;
        MainActivity mainActivity = this.activity;
        if (stackOverflow) {
            // The error branches call setErrorState with true but leave resultShown untouched.
            MainActivity.setErrorState(mainActivity, true);
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            if (activityMainBinding != null) {
                activityMainBinding.resultTextView.setText(mainActivity.getString(R.string.calc_too_complex));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Calculator.divisionByZeroError) {
            MainActivity.setErrorState(mainActivity, true);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                activityMainBinding2.resultTextView.setText(mainActivity.getString(R.string.calc_division_by_zero));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Calculator.logOfZeroError) {
            MainActivity.setErrorState(mainActivity, true);
            ActivityMainBinding activityMainBinding3 = mainActivity.binding;
            if (activityMainBinding3 != null) {
                activityMainBinding3.resultTextView.setText(mainActivity.getString(R.string.calc_log_of_zero));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Calculator.logOfNegativeError) {
            MainActivity.setErrorState(mainActivity, true);
            ActivityMainBinding activityMainBinding4 = mainActivity.binding;
            if (activityMainBinding4 != null) {
                activityMainBinding4.resultTextView.setText(mainActivity.getString(R.string.calc_log_of_negative));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Calculator.infiniteResult) {
            // The infinite case does not call setErrorState; for example, a resultValue of -1 gets
            // a minus sign before calc_infinity, while zero or a positive value shows
            // calc_positive_infinity.
            if (mainActivity.resultValue.compareTo(BigDecimal.ZERO) < 0) {
                ActivityMainBinding activityMainBinding5 = mainActivity.binding;
                if (activityMainBinding5 != null) {
                    // The minus is joined as a char to the plain infinity string, so negative
                    // infinity has no string resource of its own.
                    activityMainBinding5.resultTextView.setText('-' + mainActivity.getString(R.string.calc_infinity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityMainBinding activityMainBinding6 = mainActivity.binding;
                if (activityMainBinding6 != null) {
                    activityMainBinding6.resultTextView.setText(mainActivity.getString(R.string.calc_positive_infinity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            ActivityMainBinding activityMainBinding7 = mainActivity.binding;
            if (activityMainBinding7 != null) {
                activityMainBinding7.resultTextView.setText((CharSequence) this.result.element);
                // Only this branch sets resultShown, and nothing in this method clears it.
                mainActivity.resultShown = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
