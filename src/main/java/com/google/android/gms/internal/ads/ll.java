/*
 * Mutable holder whose only field is a MotionEvent, null until it is set.
 */
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public final class ll {
    public MotionEvent a;

    public ll() {
    }
}
