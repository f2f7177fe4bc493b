package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import results.Calculator;

/**
 * The live result: restores the normal colours, evaluates the input and hands the outcome to the
 * main thread (cleared for an empty input, blank for an error or malformed input).
 */
public final class InputChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public InputChangedCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with its own continuation. The body never suspends, so
        // dropping invokeSuspend's result and returning Unit loses nothing.
        InputChangedCoroutine inputChangedCoroutine = (InputChangedCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inputChangedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InputChangedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The colours are restored before evaluating, so an earlier error style never stays over a
        // new live result.
        MainActivity.setErrorState(mainActivity, false);
        // Reading, evaluating and posting under one lock keeps the posts in the order of the texts read.
        synchronized (Calculator.class) {
            String input = mainActivity.binding.inputEditText.getText().toString();
            Ref.ObjectRef result = new Ref.ObjectRef();
            // An empty input clears the result without evaluating.
            if (input.length() == 0) {
                mainActivity.launchOnMain(new ClearResultCoroutine(mainActivity, null));
            } else if ((result.element = mainActivity.calculate(input)) == null) {
                mainActivity.launchOnMain(new ResetResultCoroutine(mainActivity, null));
            } else {
                mainActivity.launchOnMain(new ResultUpdater(result, input, mainActivity, null));
            }
        }
        return Unit.INSTANCE;
    }
}
