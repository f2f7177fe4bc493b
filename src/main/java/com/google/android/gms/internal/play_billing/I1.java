/*
 * Unchecked exception carrying one fixed message about required fields being missing.
 */
package com.google.android.gms.internal.play_billing;

public final class I1 extends RuntimeException {
    public I1() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
