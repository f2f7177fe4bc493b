package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Tink MutablePrimitiveRegistry: wrappers `a` (empty until registered) and primitive constructors (none). */
public final class Fy {
    public static final Fy b = new Fy();
    public final AtomicReference a = new AtomicReference(new Qy());

    /** The input primitive class of the registered wrapper, or null. */
    public Object a() throws GeneralSecurityException {
        Sy wrapper = (Sy) ((Qy) a.get()).b.get(Ww.class);
        return wrapper == null ? null : wrapper.a();
    }

    public Object b(Mt key, Class primitiveClass) throws GeneralSecurityException {
        throw new GeneralSecurityException("No PrimitiveConstructor for " + primitiveClass);
    }
}
