package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the billing library's immutable list copy. */
public final class B_2 {
    public static List t(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
