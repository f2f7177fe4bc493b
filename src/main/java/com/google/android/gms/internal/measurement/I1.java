/*
 * Groups a flag, five maps, a string array and an m2_2 built with 3. Map b starts null, while the
 * other four maps are created empty.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class I1 {
    public final AtomicBoolean a;
    public final m2_2 j;
    public final String[] i;
    public boolean h;
    public Object g;
    public HashMap b;
    public final HashMap c;
    public final HashMap d;
    public final HashMap e;
    public final HashMap f;

    public I1() {
        this.a = new AtomicBoolean();
        this.b = null;
        // Load factor 1.0 with capacity 16 puts the resize threshold at 16 entries, so each map
        // first grows on its 17th entry.
        this.c = new HashMap(16, 1.0f);
        this.d = new HashMap(16, 1.0f);
        this.e = new HashMap(16, 1.0f);
        this.f = new HashMap(16, 1.0f);
        this.g = null;
        this.h = false;
        this.i = new String[0];
        this.j = new m2_2(3);
    }
}
