package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Stand-in for Tink PrimitiveRegistry: wrappers by class. */
public final class Qy {
    public final HashMap b = new HashMap();
}
