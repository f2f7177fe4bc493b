/*
 * Coroutine body that deletes one saved history entry by position. It loads the list through
 * HistoryStore, removes the element at the stored index and saves the shortened list back through
 * a second HistoryStore. invoke builds a fresh instance through create and runs it once.
 */
package app.calculator.ui;

import history.HistoryStore;
import com.norderex.calculator.activities.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RemoveHistoryEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Zero-based position in the loaded list; it must be from 0 to size minus one, or remove
     * throws IndexOutOfBoundsException and nothing is saved.
     */
    public final int index;
    public final MainActivity activity;

    public RemoveHistoryEntryCoroutine(MainActivity mainActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveHistoryEntryCoroutine removeHistoryEntryCoroutine = (RemoveHistoryEntryCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeHistoryEntryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveHistoryEntryCoroutine(this.activity, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity activity = this.activity;
        ArrayList arrayList = new HistoryStore(activity).load();
        // remove(int) removes by position, not by value; for example, index 2 on [a, b, c, d]
        // leaves [a, b, d].
        arrayList.remove(this.index);
        new HistoryStore(activity).save(activity, arrayList);
        return Unit.INSTANCE;
    }
}
