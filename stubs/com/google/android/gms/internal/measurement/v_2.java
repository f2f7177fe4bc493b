package com.google.android.gms.internal.measurement;

import app.keyset.KeysetDispatcher;

import java.util.ArrayList;

/**
 * Stand-in for the EES evaluator. b() leaves in c the event as given (payload), the event as
 * edited (extra) and the events created (extraTwo), and says whether a rule applied. No rule
 * engine is rebuilt: the event stays as it is and nothing applies.
 */
public class v_2 {
    public KeysetDispatcher c;

    public boolean b(c_2 event) throws J_2 {
        this.c = new KeysetDispatcher(event, event, new ArrayList(), 0);
        return false;
    }
}
