/*
 * Coroutine body that replaces the input field's text with the value held in a shared reference.
 * invoke builds a new instance through create, runs invokeSuspend once and returns Unit.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import databinding.ActivityMainBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;

public final class SetInputTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Shared reference read when the body runs, so the text shown is whatever was stored there at
     * that moment; its element must be a CharSequence or null.
     */
    public final Ref.ObjectRef text;

    public SetInputTextCoroutine(MainActivity mainActivity, Ref.ObjectRef text, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetInputTextCoroutine setInputTextCoroutine = (SetInputTextCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setInputTextCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetInputTextCoroutine(this.activity, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            // setText replaces the whole content, and a null element is accepted, which TextView
            // shows as empty text.
            activityMainBinding.inputEditText.setText((CharSequence) this.text.element);
            return Unit.INSTANCE;
        }
        // Thrown when binding is unset; the input then keeps its current text.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
