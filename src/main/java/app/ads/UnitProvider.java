package app.ads;

import core.UnitResult;

import functions.ThrowingAction;

/**
 * Action that does nothing and returns UnitResult.INSTANCE. preloadAd uses it for every callback.
 */
public final class UnitProvider implements ThrowingAction {
    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }
}
