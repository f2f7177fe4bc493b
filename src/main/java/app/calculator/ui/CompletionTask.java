/*
 * Zero-argument callback that resumes a stored continuation with Unit and returns Unit. Whatever
 * the mode value, each branch does the same thing.
 */
package app.calculator.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class CompletionTask implements Function0 {
    public final int mode;
    public final Continuation continuation;

    public CompletionTask(Continuation continuation, int i) {
        this.mode = i;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Continuation continuation = this.continuation;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // The code waiting on this continuation continues with Unit as its result.
                continuation.resumeWith(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                continuation.resumeWith(unit2);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                continuation.resumeWith(unit3);
                return unit3;
        }
    }
}
