package com.google.android.gms.internal.ads;

/** Stand-in for Tink MutableKeyCreationRegistry: creates a key for parameters and id. */
public final class Ay {
    public static final Ay b = new Ay();

    /**
     * Makes keys for any parameters; Tink throws when no creator is registered.
     */
    public Mt a(hx parameters, Integer idRequirement) {
        Mt key = new Mt() {
        };
        key.parameters = parameters;
        key.idRequirement = idRequirement;
        return key;
    }
}
