package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Action that does nothing and returns Unit.INSTANCE. preloadAd uses it for every callback.
 */
public final class UnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
