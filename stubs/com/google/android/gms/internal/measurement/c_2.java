package com.google.android.gms.internal.measurement;

/** Stand-in for app measurement's event (here only its copy). */
public final class c_2 implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
