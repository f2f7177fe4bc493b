package com.google.android.gms.internal.ads;

/** Stand-in for Tink Parameters: a() tells whether keys need an id. */
public class hx {
    public final boolean idRequirement;

    public hx(boolean idRequirement) {
        this.idRequirement = idRequirement;
    }

    public boolean a() {
        return idRequirement;
    }
}
